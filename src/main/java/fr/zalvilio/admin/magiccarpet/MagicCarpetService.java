/*
 * Keeps a glass platform under each player who has toggled it on, moving it every tick and
 * clearing it when toggled off, when the player is no longer listed online, or on reset. Each
 * player's entry records the dimension and the positions it placed or claimed. Glass is only put
 * into air and only removed where it is still glass. A position that another active carpet in the
 * same dimension tracks is never removed, so overlapping carpets keep their shared blocks.
 */
package fr.zalvilio.admin.magiccarpet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class MagicCarpetService {
    /**
     * Offsets run from -1 to 1 on both horizontal axes, so a carpet covers 3 × 3 = 9 positions.
     */
    private static final int RADIUS = 1;
    private static final Block CARPET_BLOCK = Blocks.GLASS;
    private static final BlockState CARPET_STATE = CARPET_BLOCK.defaultBlockState();

    private final Map<UUID, CarpetState> activeCarpets = new HashMap<>();

    public boolean toggle(ServerPlayer player) {
        UUID playerId = player.getUUID();
        // The entry is taken out of the map before its glass is removed, so the next toggle starts
        // a new carpet.
        CarpetState existing = activeCarpets.remove(playerId);
        if (existing != null) {
            removePositions(player.level().getServer(), playerId, existing, existing.positions());
            return false;
        }

        // An empty entry for the current dimension is stored first so updateCarpet finds no old
        // positions to clean and places the full platform.
        activeCarpets.put(playerId, CarpetState.empty(player.level().dimension()));
        updateCarpet(playerId, player);
        return true;
    }

    public void tick(MinecraftServer server) {
        // An explicit iterator is used so entries for players no longer on the player list can be
        // dropped during the loop.
        Iterator<Map.Entry<UUID, CarpetState>> iterator = activeCarpets.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, CarpetState> entry = iterator.next();
            ServerPlayer player = server.getPlayerList().getPlayer(entry.getKey());
            if (player == null) {
                // The glass is cleared while the entry is still in the map. This is harmless
                // because the shared-position check always skips the owner's own entry.
                removePositions(server, entry.getKey(), entry.getValue(), entry.getValue().positions());
                iterator.remove();
                continue;
            }

            updateCarpet(entry.getKey(), player);
        }
    }

    public void reset(MinecraftServer server) {
        // Carpets are cleared before their glass is removed, so shared glass has no other owner left.
        Map<UUID, CarpetState> carpets = new HashMap<>(activeCarpets);
        activeCarpets.clear();
        for (Map.Entry<UUID, CarpetState> entry : carpets.entrySet()) {
            removePositions(server, entry.getKey(), entry.getValue(), entry.getValue().positions());
        }
    }

    private void updateCarpet(UUID playerId, ServerPlayer player) {
        ServerLevel level = player.level();
        // The fallback is an empty state in the player's current dimension, so a missing entry is
        // treated as a fresh carpet.
        CarpetState previous = activeCarpets.getOrDefault(playerId, CarpetState.empty(level.dimension()));
        // The platform is centred on the block directly below the player's block position.
        Set<BlockPos> targetPositions = carpetPositions(player.blockPosition().below());

        // After a dimension change, every old position is removed in the old dimension's level and
        // the new carpet starts empty.
        if (!previous.dimension().equals(level.dimension())) {
            removePositions(player.level().getServer(), playerId, previous, previous.positions());
            previous = CarpetState.empty(level.dimension());
        } else {
            // Only positions the carpet is leaving are cleared. For example, after one step east
            // the old x range -1..1 becomes 0..2, so the three positions at x = -1 are stale.
            Set<BlockPos> stalePositions = new HashSet<>(previous.positions());
            stalePositions.removeAll(targetPositions);
            removePositions(player.level().getServer(), playerId, previous, stalePositions);
        }

        Set<BlockPos> placedPositions = new HashSet<>();
        for (BlockPos pos : targetPositions) {
            BlockState current = level.getBlockState(pos);
            // A position counts as already owned if this carpet or another one in the same
            // dimension tracks it.
            boolean alreadyTracked = previous.positions().contains(pos) || isTrackedByAnother(playerId, level.dimension(), pos);

            // Only air is replaced, so solid blocks under the player are left alone and are not
            // tracked.
            if (current.isAir()) {
                level.setBlock(pos, CARPET_STATE, 3);
                placedPositions.add(pos);
            } else if (current.getBlock() == CARPET_BLOCK && alreadyTracked) {
                placedPositions.add(pos);
            }
        }

        // An immutable copy is stored, replacing the previous state for this player.
        activeCarpets.put(playerId, new CarpetState(level.dimension(), Set.copyOf(placedPositions)));
    }

    private Set<BlockPos> carpetPositions(BlockPos center) {
        Set<BlockPos> positions = new HashSet<>();
        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int z = -RADIUS; z <= RADIUS; z++) {
                positions.add(center.offset(x, 0, z).immutable());
            }
        }

        return positions;
    }

    private void removePositions(MinecraftServer server, UUID owner, CarpetState state, Set<BlockPos> positions) {
        // If the dimension's level cannot be found, nothing is removed.
        ServerLevel level = server.getLevel(state.dimension());
        if (level == null) {
            return;
        }

        for (BlockPos pos : positions) {
            // Positions another carpet still tracks are skipped so its platform keeps its blocks.
            if (isTrackedByAnother(owner, state.dimension(), pos)) {
                continue;
            }

            // Only glass is turned back to air, so blocks put there after placement survive.
            if (level.getBlockState(pos).getBlock() == CARPET_BLOCK) {
                level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
            }
        }
    }

    /**
     * This check scans every active carpet, so its cost grows with the number of players using
     * one.
     */
    private boolean isTrackedByAnother(UUID owner, ResourceKey<Level> dimension, BlockPos pos) {
        for (Map.Entry<UUID, CarpetState> entry : activeCarpets.entrySet()) {
            if (entry.getKey().equals(owner)) {
                continue;
            }

            CarpetState state = entry.getValue();
            if (state.dimension().equals(dimension) && state.positions().contains(pos)) {
                return true;
            }
        }

        return false;
    }

    private record CarpetState(ResourceKey<Level> dimension, Set<BlockPos> positions) {
        private static CarpetState empty(ResourceKey<Level> dimension) {
            return new CarpetState(dimension, Set.of());
        }
    }
}
