/*
 * Toggles invulnerability for the player running the command. It flips the current flag, so each
 * run reverses the last one, and reports the new state only to the caller.
 */
package fr.zalvilio.admin.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Abilities;

public final class GodCommand implements AdminCommand {
	@Override
	public LiteralArgumentBuilder<CommandSourceStack> build() {
		return Commands.literal("god")
			.requires(AdminPermissions::canUseComfort)
			.executes(context -> toggleGod(context.getSource()));
	}

	@Override
	public void registerAliases(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(build());
	}

	private int toggleGod(CommandSourceStack source) throws CommandSyntaxException {
		ServerPlayer player = source.getPlayerOrException();
		Abilities abilities = player.getAbilities();
		boolean enabled = !abilities.invulnerable;
		abilities.invulnerable = enabled;
		// Pushes the changed abilities to the client so that server and client agree on the flag.
		player.onUpdateAbilities();
		String status = enabled ? "active" : "desactive";
		// The false flag means this feedback is not broadcast to other ops, unlike heal and feed.
		source.sendSuccess(() -> AdminCommandFeedback.message("god " + status + "."), false);
		return 1;
	}
}
