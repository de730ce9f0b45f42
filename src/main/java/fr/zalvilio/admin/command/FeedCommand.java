/*
 * Fills a player's food and saturation and pushes the new values to that player's client. It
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
import net.minecraft.world.food.FoodData;

public final class FeedCommand implements AdminCommand {
	@Override
	public LiteralArgumentBuilder<CommandSourceStack> build() {
		// Without an argument the source must be a player; otherwise getPlayerOrException throws
		// and the command fails.
		return Commands.literal("feed")
			.requires(AdminPermissions::canUseComfort)
			.executes(context -> feed(context.getSource(), context.getSource().getPlayerOrException()))
			.then(Commands.argument("joueur", EntityArgument.player())
				.executes(context -> feed(context.getSource(), EntityArgument.getPlayer(context, "joueur"))));
	}

	@Override
	public void registerAliases(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(build());
	}

	private int feed(CommandSourceStack source, ServerPlayer target) throws CommandSyntaxException {
		FoodData food = target.getFoodData();
		food.setFoodLevel(20);
		food.setSaturation(20.0F);
		// The health packet carries health, food and saturation together. Current health is resent
		// unchanged so the client shows the new food values at once.
		target.connection.send(new ClientboundSetHealthPacket(target.getHealth(), food.getFoodLevel(), food.getSaturationLevel()));
		// The true flag broadcasts the feedback to other ops, so feeding someone is visible to
		// them.
		source.sendSuccess(() -> AdminCommandFeedback.message(AdminCommandFeedback.playerName(target) + " rassasie."), true);
		return 1;
	}
}
