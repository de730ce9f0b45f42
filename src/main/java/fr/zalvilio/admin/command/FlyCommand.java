/*
 * Toggles flight permission for the player running the command and syncs the change to their
 * client. It takes no target argument.
 */
package fr.zalvilio.admin.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Abilities;

public final class FlyCommand implements AdminCommand {
	@Override
	public LiteralArgumentBuilder<CommandSourceStack> build() {
		return Commands.literal("fly")
			.requires(AdminPermissions::canUseComfort)
			.executes(context -> toggleFly(context.getSource()));
	}

	@Override
	public void registerAliases(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(build());
	}

	private int toggleFly(CommandSourceStack source) throws CommandSyntaxException {
		ServerPlayer player = source.getPlayerOrException();
		Abilities abilities = player.getAbilities();
		// The new state is the inverse of mayfly, so running the command twice restores the
		// original state.
		boolean enabled = !abilities.mayfly;
		abilities.mayfly = enabled;
		// When flight is withdrawn, flying is cleared too, so the player is not left marked as
		// flying without the right to fly.
		if (!enabled) {
			abilities.flying = false;
		}
		// Sends the updated abilities to the client; without this call, the client keeps the old
		// flight state.
		player.onUpdateAbilities();
		String status = enabled ? "active" : "desactive";
		source.sendSuccess(() -> AdminCommandFeedback.message("fly " + status + "."), false);
		return 1;
	}
}
