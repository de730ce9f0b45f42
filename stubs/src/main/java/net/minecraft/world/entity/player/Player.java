// Stand-in for Minecraft's Player; its state lives in ServerPlayer, the only kind of player here.
package net.minecraft.world.entity.player;

public abstract class Player {
}
