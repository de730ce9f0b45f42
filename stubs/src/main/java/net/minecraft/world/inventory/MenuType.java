// Stand-in for Minecraft's MenuType: the kinds of menu the mod opens.
package net.minecraft.world.inventory;

public final class MenuType {
    public static final MenuType GENERIC_9x3 = new MenuType();
    public static final MenuType GENERIC_9x5 = new MenuType();
}
