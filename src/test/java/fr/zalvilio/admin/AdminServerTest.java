package fr.zalvilio.admin;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.FabricServerLauncher;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Initializes the mod once, as Fabric does, and gives each test a started server on a fresh world
 * with Alice (operator) and Bob (not an operator).
 */
abstract class AdminServerTest {
	/**
	 * JUnit gives each test a new empty folder, so no saved spawn carries over between tests.
	 */
	@TempDir
	Path world;
	MinecraftServer server;
	ServerPlayer alice;
	ServerPlayer bob;

	/**
	 * Mods register their callbacks once per process; every test's new server then fires them.
	 */
	@BeforeAll
	static void initializeMod() throws Exception {
		FabricServerLauncher.initializeMods();
	}

	@BeforeEach
	void startServer() {
		server = new MinecraftServer(world);
		server.start();
		alice = server.getPlayerList().placeNewPlayer("Alice", true);
		bob = server.getPlayerList().placeNewPlayer("Bob", false);
	}

	@AfterEach
	void stopServer() {
		server.stop();
	}

	int run(ServerPlayer player, String command) throws CommandSyntaxException {
		return server.runCommand(player, command);
	}

	/**
	 * Every message the player has had since joining, as plain strings.
	 */
	static List<String> chat(ServerPlayer player) {
		return player.chat.stream().map(Component::getString).toList();
	}
}
