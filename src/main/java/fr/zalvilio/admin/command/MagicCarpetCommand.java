/*
 * Lets the calling player switch the magic carpet on or off. The shared service handles the toggle
 * and returns the new state. That state is echoed back to the caller only.
 */
package fr.zalvilio.admin.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import fr.zalvilio.admin.magiccarpet.MagicCarpetService;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;

public final class MagicCarpetCommand implements AdminCommand {
	/**
	 * The same instance that the mod registers for its end-of-tick handler.
	 */
	private final MagicCarpetService magicCarpetService;

	public MagicCarpetCommand(MagicCarpetService magicCarpetService) {
		this.magicCarpetService = magicCarpetService;
	}

	@Override
	public LiteralArgumentBuilder<CommandSourceStack> build() {
		return Commands.literal("mc")
			.requires(AdminPermissions::canUseComfort)
			.executes(context -> toggle(context.getSource()));
	}

	@Override
	public void registerAliases(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(build());
	}

	private int toggle(CommandSourceStack source) throws CommandSyntaxException {
		// Sources without a player, such as the console, fail here.
		ServerPlayer player = source.getPlayerOrException();
		boolean enabled = magicCarpetService.toggle(player);
		String status = enabled ? "active" : "desactive";
		source.sendSuccess(() -> AdminCommandFeedback.message("magic carpet " + status + "."), false);
		return 1;
	}
}
