// Stand-in for Minecraft's Blocks: the blocks the mod places and clears.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block();
    public static final Block GLASS = new Block();
}
