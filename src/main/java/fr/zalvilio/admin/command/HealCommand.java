/*
 * Restores a player's health to its maximum and sends the result to that player's client. It
 * targets the caller by default, or a named player when one is given.
 */
package fr.zalvilio.admin.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.protocol.game.ClientboundSetHealthPacket;
import net.minecraft.server.level.ServerPlayer;

public final class HealCommand implements AdminCommand {
	@Override
	public LiteralArgumentBuilder<CommandSourceStack> build() {
		return Commands.literal("heal")
			.requires(AdminPermissions::canUseComfort)
			.executes(context -> heal(context.getSource(), context.getSource().getPlayerOrException()))
			.then(Commands.argument("joueur", EntityArgument.player())
				.executes(context -> heal(context.getSource(), EntityArgument.getPlayer(context, "joueur"))));
	}

	@Override
	public void registerAliases(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(build());
	}

	private int heal(CommandSourceStack source, ServerPlayer target) throws CommandSyntaxException {
		// Uses getMaxHealth rather than a fixed number, so any change to the player's maximum
		// health is respected.
		target.setHealth(target.getMaxHealth());
		// Food and saturation are resent unchanged because this packet carries them together with
		// health.
		target.connection.send(new ClientboundSetHealthPacket(target.getHealth(), target.getFoodData().getFoodLevel(), target.getFoodData().getSaturationLevel()));
		// Broadcast to ops like feed, so healing another player is visible to other admins.
		source.sendSuccess(() -> AdminCommandFeedback.message(AdminCommandFeedback.playerName(target) + " soigne."), true);
		return 1;
	}
}
