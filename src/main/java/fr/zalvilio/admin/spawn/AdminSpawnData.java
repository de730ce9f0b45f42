/*
 * Persists one optional admin spawn point in the overworld's saved data, stored under a single
 * optional "spawn" field. Reads wrap the stored value in an Optional, and each write marks the
 * data dirty so it is saved.
 */
package fr.zalvilio.admin.spawn;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import fr.zalvilio.admin.AdminMod;

import java.util.Optional;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public final class AdminSpawnData extends SavedData {
    private static final Codec<AdminSpawnData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        AdminSpawnPoint.CODEC.optionalFieldOf("spawn").forGetter(AdminSpawnData::spawn)
    ).apply(instance, AdminSpawnData::new));

    /**
     * The no-argument constructor supplies an empty instance when nothing is stored yet, and the
     * codec reads and writes the stored form.
     */
    private static final SavedDataType<AdminSpawnData> TYPE = new SavedDataType<>(
        AdminMod.id("spawn"),
        AdminSpawnData::new,
        CODEC,
        null
    );

    /**
     * Null means no spawn has been set. The getter turns it into an empty Optional.
     */
    private AdminSpawnPoint spawn;

    public AdminSpawnData() {
        this(Optional.empty());
    }

    public AdminSpawnData(Optional<AdminSpawnPoint> spawn) {
        this.spawn = spawn.orElse(null);
    }

    public static AdminSpawnData get(MinecraftServer server) {
        ServerLevel level = server.getLevel(Level.OVERWORLD);
        // Without an overworld, a new detached instance is returned, so a spawn set on it is not
        // persisted.
        if (level == null) {
            return new AdminSpawnData();
        }

        return level.getDataStorage().computeIfAbsent(TYPE);
    }

    public Optional<AdminSpawnPoint> spawn() {
        return Optional.ofNullable(spawn);
    }

    public void setSpawn(AdminSpawnPoint spawn) {
        this.spawn = spawn;
        this.setDirty();
    }
}
