/*
 * Presents another player's live inventory as a fixed-size container so it can be shown and edited
 * in a menu. Reads and writes pass straight through to the target's inventory for indices it
 * really has, while indices above that (up to the fixed view size) always read as empty and ignore
 * writes. Every change is followed by the same sync step, which marks the inventory changed and
 * pushes updates to the target's open menus.
 */
package fr.zalvilio.admin.inventory;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class AdminInventoryViewContainer implements Container {
    /**
     * The size reported to menus. Indices from the real inventory size up to this value are
     * padding that holds no items.
     */
    private static final int VIEW_SIZE = 45;

    private final ServerPlayer target;
    private final Inventory inventory;

    public AdminInventoryViewContainer(ServerPlayer target) {
        this.target = target;
        this.inventory = target.getInventory();
    }

    @Override
    public int getContainerSize() {
        return VIEW_SIZE;
    }

    @Override
    public boolean isEmpty() {
        return inventory.isEmpty();
    }

    @Override
    public ItemStack getItem(int slot) {
        // Padding or negative indices yield the shared empty stack instead of reaching the
        // inventory.
        return isRealSlot(slot) ? inventory.getItem(slot) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        if (!isRealSlot(slot)) {
            return ItemStack.EMPTY;
        }

        ItemStack removed = inventory.removeItem(slot, amount);
        // Syncing after each change lets the target see edits made through this view without
        // reopening anything.
        syncTarget();
        return removed;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        if (!isRealSlot(slot)) {
            return ItemStack.EMPTY;
        }

        ItemStack removed = inventory.removeItemNoUpdate(slot);
        syncTarget();
        return removed;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        if (!isRealSlot(slot)) {
            return;
        }

        inventory.setItem(slot, stack);
        syncTarget();
    }

    @Override
    public void setChanged() {
        syncTarget();
    }

    @Override
    public boolean stillValid(Player player) {
        // Only the target is checked, not the viewer, so the view stays open until the target
        // entity is removed.
        return !target.isRemoved();
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        return isRealSlot(slot) && inventory.canPlaceItem(slot, stack);
    }

    @Override
    public void clearContent() {
        inventory.clearContent();
        syncTarget();
    }

    /**
     * Bounded by the inventory's own size, not the view size. For example, -1 or any index at or
     * above that size is rejected, so the padding slots never reach the inventory.
     */
    private boolean isRealSlot(int slot) {
        return slot >= 0 && slot < inventory.getContainerSize();
    }

    /**
     * Marks the inventory changed first, then broadcasts on both the target's inventory menu and
     * its current container menu, so whichever screen the target has open is refreshed.
     */
    private void syncTarget() {
        inventory.setChanged();
        target.inventoryMenu.broadcastChanges();
        target.containerMenu.broadcastChanges();
    }
}
