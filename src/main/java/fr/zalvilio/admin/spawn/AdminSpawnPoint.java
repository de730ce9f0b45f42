/*
 * An immutable spawn location made of a dimension identifier string, block coordinates, and yaw
 * and pitch angles. It can be built from a player's current position and serialized with a codec
 * in which yaw and pitch default to 0 when absent. Accessors rebuild the dimension key, block
 * position and respawn data from the stored fields when they are called.
 */
package fr.zalvilio.admin.spawn;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;

public record AdminSpawnPoint(
    String dimension,
    int x,
    int y,
    int z,
    float yaw,
    float pitch
) {
    /**
     * Dimension and coordinates are required fields. Missing angles decode as 0.0, so older or
     * hand-written entries without them still load.
     */
    public static final Codec<AdminSpawnPoint> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.STRING.fieldOf("dimension").forGetter(AdminSpawnPoint::dimension),
        Codec.INT.fieldOf("x").forGetter(AdminSpawnPoint::x),
        Codec.INT.fieldOf("y").forGetter(AdminSpawnPoint::y),
        Codec.INT.fieldOf("z").forGetter(AdminSpawnPoint::z),
        Codec.FLOAT.optionalFieldOf("yaw", 0.0F).forGetter(AdminSpawnPoint::yaw),
        Codec.FLOAT.optionalFieldOf("pitch", 0.0F).forGetter(AdminSpawnPoint::pitch)
    ).apply(instance, AdminSpawnPoint::new));

    /**
     * Uses the player's block position rather than exact coordinates, with yaw from the Y rotation
     * and pitch from the X rotation.
     */
    public static AdminSpawnPoint of(ServerPlayer player) {
        ServerLevel level = player.level();
        BlockPos pos = player.blockPosition();
        return new AdminSpawnPoint(
            level.dimension().identifier().toString(),
            pos.getX(),
            pos.getY(),
            pos.getZ(),
            player.getYRot(),
            player.getXRot()
        );
    }

    /**
     * The stored string is parsed again on every call. It is not checked when decoded or
     * constructed.
     */
    public ResourceKey<Level> dimensionKey() {
        return ResourceKey.create(Registries.DIMENSION, Identifier.parse(dimension));
    }

    public BlockPos pos() {
        return new BlockPos(x, y, z);
    }

    public LevelData.RespawnData respawnData() {
        return LevelData.RespawnData.of(dimensionKey(), pos(), yaw, pitch);
    }

    /**
     * Formats the stored values as they are, for example "minecraft:overworld 10, 64, -5".
     */
    public String displayName() {
        return dimension + " " + x + ", " + y + ", " + z;
    }
}
