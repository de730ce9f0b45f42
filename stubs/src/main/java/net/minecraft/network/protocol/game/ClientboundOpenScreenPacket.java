// Stand-in for Minecraft's ClientboundOpenScreenPacket: tells a client which menu opened, and its title.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;

public record ClientboundOpenScreenPacket(int containerId, MenuType type, Component title) {
}
