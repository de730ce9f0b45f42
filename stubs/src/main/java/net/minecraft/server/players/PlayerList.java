// Stand-in for Minecraft's PlayerList: the players connected to a server.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class PlayerList {
    private final MinecraftServer server;
    private final Map<UUID, ServerPlayer> players = new LinkedHashMap<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /**
     * Connects a player in the overworld at 0.5, 64, 0.5, with an offline-mode UUID from the name.
     */
    public ServerPlayer placeNewPlayer(String name, boolean operator) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer player = new ServerPlayer(server.getLevel(Level.OVERWORLD), new GameProfile(id, name), operator);
        player.teleportTo(player.level(), 0.5, 64.0, 0.5, 0.0F, 0.0F);
        players.put(id, player);
        return player;
    }

    public void remove(ServerPlayer player) {
        players.remove(player.getUUID());
        player.setRemoved();
    }

    public ServerPlayer getPlayer(UUID id) {
        return players.get(id);
    }

    public ServerPlayer getPlayerByName(String name) {
        // Matches names case-sensitively, unlike Minecraft, which ignores case.
        return players.values().stream().filter(player -> player.getGameProfile().name().equals(name)).findFirst().orElse(null);
    }
}
