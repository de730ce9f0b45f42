// Stand-in for Minecraft's Inventory: a player's 41 slots (hotbar 0-8) with a selected hotbar slot.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    private int selected;

    public Inventory() {
        super(41);
    }

    public ItemStack getSelectedItem() {
        return getItem(selected);
    }

    public void setSelectedSlot(int slot) {
        selected = slot;
    }
}
