// Stand-in for Minecraft's ChestMenu: a chest screen of 9 slots a row over a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int containerRows;

    public ChestMenu(MenuType menuType, int containerId, Inventory playerInventory, Container container, int rows) {
        // Ignores the player inventory and adds no slots or size check, unlike Minecraft.
        super(menuType, containerId);
        this.container = container;
        this.containerRows = rows;
    }

    public static ChestMenu threeRows(int containerId, Inventory playerInventory, Container container) {
        return new ChestMenu(MenuType.GENERIC_9x3, containerId, playerInventory, container, 3);
    }

    public Container getContainer() {
        return container;
    }

    public int getRowCount() {
        return containerRows;
    }
}
