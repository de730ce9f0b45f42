/*
 * Applies the admin spawn point as the server's respawn data, either right after an admin sets it
 * or once shortly after server start from the saved value. A countdown field drives the startup
 * step: -1 means idle, server start arms it, and tick applies the saved spawn when it runs out,
 * then idles again.
 */
package fr.zalvilio.admin.spawn;

import fr.zalvilio.admin.AdminMod;

import java.util.Optional;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class AdminSpawnService {
    private int ticksBeforeStartupApply = -1;

    public void onServerStarted(MinecraftServer server) {
        // Starting at 1 delays the apply by one tick. The first tick drops it to 0 and returns,
        // and the second tick applies the spawn.
        ticksBeforeStartupApply = 1;
    }

    public void tick(MinecraftServer server) {
        if (ticksBeforeStartupApply < 0) {
            return;
        }

        // The post-decrement compares the old value, so a value of 1 waits one more tick and 0
        // applies the spawn now.
        if (ticksBeforeStartupApply-- > 0) {
            return;
        }

        applySavedSpawn(server);
        ticksBeforeStartupApply = -1;
    }

    public void reset() {
        ticksBeforeStartupApply = -1;
    }

    public AdminSpawnPoint setSpawn(ServerPlayer player) {
        MinecraftServer server = player.level().getServer();
        AdminSpawnPoint spawn = AdminSpawnPoint.of(player);
        // The spawn is saved before it is applied, so it is stored even if its dimension is
        // missing.
        AdminSpawnData.get(server).setSpawn(spawn);
        applySpawn(server, spawn);
        return spawn;
    }

    private void applySavedSpawn(MinecraftServer server) {
        Optional<AdminSpawnPoint> spawn = AdminSpawnData.get(server).spawn();
        spawn.ifPresent(value -> applySpawn(server, value));
    }

    private void applySpawn(MinecraftServer server, AdminSpawnPoint spawn) {
        // An unknown dimension logs a warning and leaves the current respawn data unchanged.
        if (server.getLevel(spawn.dimensionKey()) == null) {
            AdminMod.LOGGER.warn("Spawn admin ignore: dimension introuvable {}.", spawn.dimension());
            return;
        }

        server.setRespawnData(spawn.respawnData());
    }
}
