// Stand-in for Minecraft's AbstractContainerMenu: a menu a player has open.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    public final int containerId;
    private final MenuType menuType;

    public AbstractContainerMenu(MenuType menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType getType() {
        return menuType;
    }

    /**
     * Sends changed slots to the client; the stand-in has no client to send to.
     */
    public void broadcastChanges() {
    }
}
