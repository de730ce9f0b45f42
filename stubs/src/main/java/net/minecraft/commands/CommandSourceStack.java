// Stand-in for Minecraft's CommandSourceStack: a player running a command, with its permission level.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionSet;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final PermissionSet permissions;

    public CommandSourceStack(ServerPlayer player, PermissionSet permissions) {
        this.player = player;
        this.permissions = permissions;
    }

    public ServerPlayer getPlayerOrException() {
        return player;
    }

    public MinecraftServer getServer() {
        return player.level().getServer();
    }

    public PermissionSet permissions() {
        return permissions;
    }

    /**
     * The stand-in sends feedback to the source's player only; it does not copy it to other operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        player.sendSystemMessage(message.get());
    }

    /**
     * Minecraft shows failures in red; here the message is sent unstyled.
     */
    public void sendFailure(Component message) {
        player.sendSystemMessage(message);
    }
}
