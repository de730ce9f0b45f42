/*
 * Asks the shared spawn service to set the spawn from the calling player. The service returns the
 * stored point, and its display name is announced to the caller and to other ops.
 */
package fr.zalvilio.admin.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import fr.zalvilio.admin.spawn.AdminSpawnPoint;
import fr.zalvilio.admin.spawn.AdminSpawnService;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public final class SetSpawnCommand implements AdminCommand {
	private final AdminSpawnService spawnService;

	public SetSpawnCommand(AdminSpawnService spawnService) {
		this.spawnService = spawnService;
	}

	@Override
	public LiteralArgumentBuilder<CommandSourceStack> build() {
		// Gated by canSetSpawn, which delegates to canUseAdmin, so its rule can be changed without
		// touching the other commands.
		return Commands.literal("setspawn")
			.requires(AdminPermissions::canSetSpawn)
			.executes(context -> setSpawn(context.getSource()));
	}

	@Override
	public void registerAliases(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(build());
	}

	private int setSpawn(CommandSourceStack source) throws CommandSyntaxException {
		ServerPlayer player = source.getPlayerOrException();
		AdminSpawnPoint spawn = spawnService.setSpawn(player);
		// Builds the text directly rather than through AdminCommandFeedback, but with the same
		// prefix. It is broadcast to ops so spawn changes are visible to them.
		source.sendSuccess(() -> Component.literal("Admin: spawn defini en " + spawn.displayName() + "."), true);
		return 1;
	}
}
