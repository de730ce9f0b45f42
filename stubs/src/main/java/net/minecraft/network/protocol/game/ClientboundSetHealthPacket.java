// Stand-in for Minecraft's ClientboundSetHealthPacket: health, food and saturation sent to a client.
package net.minecraft.network.protocol.game;

public record ClientboundSetHealthPacket(float health, int food, float saturation) {
}
