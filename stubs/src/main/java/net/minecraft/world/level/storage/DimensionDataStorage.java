// Stand-in for Minecraft's DimensionDataStorage: saved data read from and written to JSON files in the world folder.
package net.minecraft.world.level.storage;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class DimensionDataStorage {
    private final Path folder;
    private final Map<SavedDataType<?>, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path folder) {
        this.folder = folder;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        return (T) cache.computeIfAbsent(type, key -> {
            Path file = file(type);
            if (!Files.exists(file)) {
                return type.constructor().get();
            }
            try {
                return type.codec().decode(JsonParser.parseString(Files.readString(file)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /**
     * Writes each dirty data to its file, e.g. data/admin/spawn.json for the type "admin:spawn".
     */
    @SuppressWarnings("unchecked")
    public void save() {
        cache.forEach((type, data) -> {
            if (!data.isDirty()) {
                return;
            }
            Path file = file(type);
            try {
                Files.createDirectories(file.getParent());
                Files.writeString(file, ((SavedDataType<SavedData>) type).codec().encode(data).toString());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            data.setDirty(false);
        });
    }

    private Path file(SavedDataType<?> type) {
        // Files are JSON here, where Minecraft writes compressed NBT .dat files.
        return folder.resolve(type.id().namespace()).resolve(type.id().path() + ".json");
    }
}
