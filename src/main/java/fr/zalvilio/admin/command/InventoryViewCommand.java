/*
 * Opens, for the calling player, a chest-style view of another player's inventory or ender chest;
 * the constructor flag picks which. One class serves both /invsee and /endersee. A target argument
 * is required, and the viewer must be a player. The ender chest view puts the target's ender chest
 * container in a three-row menu. The inventory view puts an AdminInventoryViewContainer built
 * around the target in a five-row menu.
 */
package fr.zalvilio.admin.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import fr.zalvilio.admin.inventory.AdminInventoryViewContainer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;

public final class InventoryViewCommand implements AdminCommand {
	private final String name;
	/**
	 * True selects the ender chest view; false selects the main inventory view.
	 */
	private final boolean enderChest;

	public InventoryViewCommand(String name, boolean enderChest) {
		this.name = name;
		this.enderChest = enderChest;
	}

	@Override
	public LiteralArgumentBuilder<CommandSourceStack> build() {
		return Commands.literal(name)
			.requires(AdminPermissions::canUseComfort)
			.then(Commands.argument("joueur", EntityArgument.player())
				.executes(context -> open(context.getSource(), EntityArgument.getPlayer(context, "joueur"))));
	}

	@Override
	public void registerAliases(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(build());
	}

	private int open(CommandSourceStack source, ServerPlayer target) throws CommandSyntaxException {
		ServerPlayer viewer = source.getPlayerOrException();
		String targetName = AdminCommandFeedback.playerName(target);
		Component title = Component.literal((enderChest ? "Ender chest: " : "Inventaire: ") + targetName);
		// The menu factory captures the target. For the ender chest, the target's own container is
		// passed in, so the menu edits it directly.
		viewer.openMenu(new SimpleMenuProvider((syncId, inventory, player) -> {
			if (enderChest) {
				return ChestMenu.threeRows(syncId, inventory, target.getEnderChestInventory());
			}
			// The last argument, 5, matches the five-row GENERIC_9x5 type, giving 45 slots.
			return new ChestMenu(MenuType.GENERIC_9x5, syncId, inventory, new AdminInventoryViewContainer(target), 5);
		}, title));
		source.sendSuccess(() -> AdminCommandFeedback.message((enderChest ? "ender chest" : "inventaire") + " ouvert pour " + targetName + "."), false);
		return 1;
	}
}
