/*
 * Keeps one ChunkStressData per chunk of a level, keyed by the long from method_8324 on a
 * class_1923 position, and persists them as a class_18 under DATA_NAME. get fetches the instance
 * from the level's class_26 store, which either builds a new one or reads it through load.
 * method_75 writes each entry as a child tag named by its decimal key, and load parses those names
 * back.
 */
package com.cynolia.strata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_18;
import net.minecraft.class_1923;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

public class ChunkStressStorage extends class_18 {

    private static final String DATA_NAME = "strata_stress_data";

    /**
     * A ConcurrentHashMap, so computeIfAbsent in getOrCreate creates at most one entry per key.
     */
    private final Map<Long, ChunkStressData> dataMap = new ConcurrentHashMap<>();

    public static ChunkStressStorage get(class_3218 level) {
        class_26 storage = level.method_17983();

        return storage.method_17924(new class_18.class_8645<>(ChunkStressStorage::new, ChunkStressStorage::load, null), DATA_NAME);
    }

    public static ChunkStressStorage load(class_2487 tag, class_7225.class_7874 registries) {
        ChunkStressStorage storageData = new ChunkStressStorage();

        for (String key : tag.method_10541()) {
            try {
                // Names that are not decimal longs are skipped by the catch below, so other
                // entries in the tag are ignored.
                long posLong = Long.parseLong(key);
                class_2487 chunkTag = tag.method_10562(key);

                ChunkStressData data = new ChunkStressData();
                data.deserializeNBT(chunkTag);

                storageData.dataMap.put(posLong, data);
            } catch (NumberFormatException ignored) {}
        }
        return storageData;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        for (Map.Entry<Long, ChunkStressData> entry : dataMap.entrySet()) {
            tag.method_10566(String.valueOf(entry.getKey()), entry.getValue().serializeNBT());
        }

        return tag;
    }

    public ChunkStressData getOrCreate(class_1923 pos) {
        return dataMap.computeIfAbsent(pos.method_8324(), k -> new ChunkStressData());
    }

    /**
     * Returns null for a chunk with no entry; getOrCreate adds one instead.
     */
    public ChunkStressData get(class_1923 pos) {
        return dataMap.get(pos.method_8324());
    }

    public void remove(class_1923 pos) {
        dataMap.remove(pos.method_8324());
    }

    public static ChunkStressData getChunkData(class_3218 level, class_1923 pos) {
        return get(level).getOrCreate(pos);
    }

    /**
     * May return null and never adds an entry, unlike getChunkData.
     */
    public static ChunkStressData getChunkDataReadOnly(class_3218 level, class_1923 pos) {
        return get(level).get(pos);
    }
}
