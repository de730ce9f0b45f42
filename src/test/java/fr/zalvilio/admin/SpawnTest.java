/*
 * Tests /setspawn and the spawn file under the world folder, data/admin/spawn.json. The file holds
 * a "spawn" object with a dimension, x, y, z and an optional rotation. After each spawn is set or
 * written, the server restarts on the same world to check whether the spawn is applied.
 */
package fr.zalvilio.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;

import org.junit.jupiter.api.Test;

class SpawnTest extends AdminServerTest {
	/**
	 * Stops the server and starts a new one on the same world, then checks that the saved spawn
	 * is applied on the second tick, not the first.
	 */
	private void restartAndExpect(LevelData.RespawnData applied) {
		server.stop();
		server = new MinecraftServer(world);
		server.start();
		LevelData.RespawnData before = server.getRespawnData();
		server.tick();
		assertEquals(before, server.getRespawnData());
		server.tick();
		// A null argument means the file must be skipped, so the spawn stays as it was before the
		// ticks.
		assertEquals(applied == null ? before : applied, server.getRespawnData());
	}

	private void writeSavedSpawn(String spawn) throws Exception {
		Path file = world.resolve("data/admin/spawn.json");
		Files.createDirectories(file.getParent());
		Files.writeString(file, "{\"spawn\":" + spawn + "}");
	}

	@Test
	void setspawnIsSavedAndAppliedAfterRestart() throws Exception {
		alice.teleportTo(server.getLevel(Level.OVERWORLD), 10.7, 64.0, -5.3, 90.0F, 15.0F);
		run(alice, "/setspawn");
		// Position 10.7, 64.0, -5.3 is floored to block 10, 64, -6, and yaw 90 and pitch 15 are
		// kept as they are.
		LevelData.RespawnData spawn = LevelData.RespawnData.of(Level.OVERWORLD, new BlockPos(10, 64, -6), 90.0F, 15.0F);
		assertEquals(spawn, server.getRespawnData());
		assertEquals(List.of("Admin: spawn defini en minecraft:overworld 10, 64, -6."), chat(alice));
		restartAndExpect(spawn);
	}

	@Test
	void savedSpawnReadsMissingRotationAsZeroAndSkipsUnknownDimension() throws Exception {
		// There are no yaw or pitch keys, so both must be read as 0.
		writeSavedSpawn("{\"dimension\":\"minecraft:the_nether\",\"x\":1,\"y\":2,\"z\":3}");
		restartAndExpect(LevelData.RespawnData.of(Level.NETHER, new BlockPos(1, 2, 3), 0.0F, 0.0F));
		// A spawn saved in minecraft:the_end is expected to be skipped and leave the respawn data
		// unchanged.
		writeSavedSpawn("{\"dimension\":\"minecraft:the_end\",\"x\":1,\"y\":2,\"z\":3}");
		restartAndExpect(null);
	}
}
