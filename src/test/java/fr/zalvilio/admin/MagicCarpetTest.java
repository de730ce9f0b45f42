/*
 * Tests the /mc magic carpet by reading rows of blocks at y 63, one below the players' feet at y
 * 64. Going by the expected rows, a carpet puts glass only on air cells around the player, three
 * wide along x. It follows the player on server ticks, across dimensions too. It is removed when
 * the player leaves, turns it off or the server stops, and only glass the carpet placed itself is
 * taken away.
 */
package fr.zalvilio.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class MagicCarpetTest extends AdminServerTest {
	private static final BlockState GLASS = Blocks.GLASS.defaultBlockState();
	private static final BlockState AIR = Blocks.AIR.defaultBlockState();

	/**
	 * Asserts the blocks at y 63 from x minX to maxX, z 0 only, e.g. "GG." for glass, glass, air.
	 */
	private static void assertRow(ServerLevel level, int minX, String expected) {
		StringBuilder row = new StringBuilder();
		for (int x = minX; x < minX + expected.length(); x++) {
			BlockState state = level.getBlockState(new BlockPos(x, 63, 0));
			// Any state that is neither glass nor air, such as the plain Block placed in the first
			// test, shows as '#'.
			row.append(state.equals(GLASS) ? 'G' : state.equals(AIR) ? '.' : '#');
		}
		assertEquals(expected, row.toString());
	}

	@Test
	void mcPlacesAndRemovesOnlyItsOwnGlass() throws Exception {
		ServerLevel overworld = server.getLevel(Level.OVERWORLD);
		// This glass was there before /mc, so turning the carpet off must leave it.
		overworld.setBlock(new BlockPos(-1, 63, 0), GLASS, 3);
		// This block is neither glass nor air, so the carpet must not replace it.
		overworld.setBlock(new BlockPos(1, 63, 0), new Block().defaultBlockState(), 3);
		run(alice, "/mc");
		// Alice stands over x 0. Cell -1 is the older glass, 0 is new glass, 1 keeps the foreign
		// block, and -2 and 2 stay air, so the carpet spans x -1 to 1.
		assertRow(overworld, -2, ".GG#.");
		// The carpet also spreads along z, filling air beside the foreign block.
		assertEquals(GLASS, overworld.getBlockState(new BlockPos(1, 63, 1)));
		run(alice, "/admin mc");
		// Only the cells the carpet placed go back to air; x -1 keeps its older glass.
		assertRow(overworld, -2, ".G.#.");
		assertEquals(AIR, overworld.getBlockState(new BlockPos(1, 63, 1)));
		assertEquals(List.of("Admin: magic carpet active.", "Admin: magic carpet desactive."), chat(alice));
	}

	@Test
	void carpetFollowsItsPlayerUntilTheyLeave() throws Exception {
		ServerLevel overworld = server.getLevel(Level.OVERWORLD);
		ServerLevel nether = server.getLevel(Level.NETHER);
		run(alice, "/mc");
		alice.teleportTo(overworld, 1.5, 64.0, 0.5, 0.0F, 0.0F);
		// The rows are checked only after a tick, when the carpet is expected to have moved.
		server.tick();
		// At x 1.5 the player is on block 1, so glass covers x 0 to 2, and the cell at -1 is
		// cleared.
		assertRow(overworld, -2, "..GGG.");
		alice.teleportTo(nether, 1.5, 64.0, 0.5, 0.0F, 0.0F);
		server.tick();
		assertRow(overworld, -2, "......");
		assertRow(nether, -2, "..GGG.");
		// Removing the player from the list must also clear their carpet on the next tick.
		server.getPlayerList().remove(alice);
		server.tick();
		assertRow(nether, -2, "......");
	}

	@Test
	void sharedGlassStaysWhileEitherCarpetIsOnAndGoesOnStop() throws Exception {
		ServerLevel overworld = server.getLevel(Level.OVERWORLD);
		ServerPlayer carol = server.getPlayerList().placeNewPlayer("Carol", true);
		// Carol over x 2 gets a carpet on x 1 to 3, which overlaps Alice's x -1 to 1 at x 1.
		carol.teleportTo(overworld, 2.5, 64.0, 0.5, 0.0F, 0.0F);
		run(alice, "/mc");
		run(carol, "/mc");
		assertRow(overworld, -2, ".GGGGG.");
		run(alice, "/mc");
		// x 1 stays glass after Alice's carpet goes off, because Carol's carpet still covers it.
		assertRow(overworld, -2, "...GGG.");
		run(alice, "/mc");
		// Stopping the server with both carpets on must clear every cell.
		server.stop();
		assertRow(overworld, -2, ".......");
	}
}
