// Stand-in for Fabric Loader's server launch and the server console: runs the mods on a stand-in server.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class FabricServerLauncher {
    private static boolean initialized;

    /**
     * Calls onInitialize on the main entrypoints of every fabric.mod.json on the classpath, once per process.
     */
    public static synchronized void initializeMods() throws Exception {
        if (initialized) {
            return;
        }
        initialized = true;
        for (URL manifest : Collections.list(FabricServerLauncher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(manifest.openStream(), StandardCharsets.UTF_8)) {
                // Fabric accepts a manifest without main entrypoints and entries given as objects;
                // here either one throws.
                for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                    ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
                }
            }
        }
    }

    /**
     * Arguments: the world folder, then the players (the first is an operator). Input lines: "NAME /command args".
     */
    public static void main(String[] args) throws Exception {
        initializeMods();
        MinecraftServer server = new MinecraftServer(Path.of(args[0]));
        server.start();
        for (int i = 1; i < args.length; i++) {
            server.getPlayerList().placeNewPlayer(args[i], i == 1);
        }
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            String[] parts = line.trim().split(" ", 2);
            ServerPlayer player = server.getPlayerList().getPlayerByName(parts[0]);
            if (player == null || parts.length < 2) {
                System.out.println("Unknown player or no command: " + line);
            } else {
                run(server, player, parts[1]);
            }
            server.tick();
        }
        server.stop();
    }

    /**
     * Prints what the command sent the player, each line after the player's name, or the error.
     */
    private static void run(MinecraftServer server, ServerPlayer player, String command) {
        String name = player.getGameProfile().name();
        List<Component> chat = player.chat;
        int seen = chat.size();
        try {
            server.runCommand(player, command);
        } catch (Exception e) {
            System.out.println(name + " error: " + e.getMessage());
        }
        chat.subList(seen, chat.size()).forEach(message -> System.out.println(name + ": " + message.getString()));
    }
}
