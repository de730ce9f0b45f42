/*
 * Restores the item in the calling player's selected slot to zero damage. It returns 0 with a
 * failure message when the hand is empty, or when the item is not damageable or not damaged.
 */
package fr.zalvilio.admin.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public final class RepairCommand implements AdminCommand {
	@Override
	public LiteralArgumentBuilder<CommandSourceStack> build() {
		return Commands.literal("repair")
			.requires(AdminPermissions::canUseComfort)
			.executes(context -> repair(context.getSource()));
	}

	@Override
	public void registerAliases(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(build());
	}

	private int repair(CommandSourceStack source) throws CommandSyntaxException {
		ServerPlayer player = source.getPlayerOrException();
		ItemStack stack = player.getInventory().getSelectedItem();
		if (stack.isEmpty()) {
			source.sendFailure(AdminCommandFeedback.message("aucun objet en main."));
			return 0;
		}
		// Items that cannot take damage and undamaged items are both rejected, so a success always
		// means durability actually changed.
		if (!stack.isDamageableItem() || !stack.isDamaged()) {
			source.sendFailure(AdminCommandFeedback.message("cet objet n'a pas besoin d'etre repare."));
			return 0;
		}
		stack.setDamageValue(0);
		// Marks the inventory as changed and broadcasts the open menu's changes so the client sees
		// the restored durability.
		player.getInventory().setChanged();
		player.containerMenu.broadcastChanges();
		source.sendSuccess(() -> AdminCommandFeedback.message("objet repare."), true);
		return 1;
	}
}
