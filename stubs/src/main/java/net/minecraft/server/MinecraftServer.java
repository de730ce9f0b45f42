// Stand-in for Minecraft's server: an overworld and a nether on a world folder, players, respawn data and the Fabric events.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Path;
import java.util.Map;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelData;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList(this);
    private final Map<ResourceKey<Level>, ServerLevel> levels;
    private CommandDispatcher<CommandSourceStack> dispatcher;
    private LevelData.RespawnData respawnData = LevelData.RespawnData.of(Level.OVERWORLD, new BlockPos(0, 64, 0), 0.0F, 0.0F);

    public MinecraftServer(Path worldFolder) {
        // Only the overworld and the nether exist here; Minecraft also has the End.
        levels = Map.of(
            Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, new DimensionDataStorage(worldFolder.resolve("data"))),
            Level.NETHER, new ServerLevel(this, Level.NETHER, new DimensionDataStorage(worldFolder.resolve("DIM-1/data"))));
    }

    public void start() {
        dispatcher = new CommandDispatcher<>();
        // Passes null for the registry access and environment, which Fabric otherwise supplies.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public void tick() {
        // Fires only the end-of-tick event, with no start-of-tick event and no world ticking.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        levels.values().forEach(level -> level.getDataStorage().save());
    }

    /**
     * Runs a chat command, with or without its leading slash, as the player.
     */
    public int runCommand(ServerPlayer player, String command) throws CommandSyntaxException {
        return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, player.createCommandSourceStack());
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public LevelData.RespawnData getRespawnData() {
        return respawnData;
    }

    public void setRespawnData(LevelData.RespawnData respawnData) {
        this.respawnData = respawnData;
    }
}
