/*
 * Static, concurrent map from chunk coordinates to a stress value, filled by updateStress and read
 * by getStress.
 */
package com.cynolia.strata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1923;

public class ClientStressCache {

    private static final Map<class_1923, Float> STRESS_CACHE = new ConcurrentHashMap<>();

    public static void updateStress(int chunkX, int chunkZ, float stress) {
        STRESS_CACHE.put(new class_1923(chunkX, chunkZ), stress);
    }

    public static float getStress(int chunkX, int chunkZ) {
        // Returns -1 when no value is cached for the chunk.
        return STRESS_CACHE.getOrDefault(new class_1923(chunkX, chunkZ), -1.0f);
    }

    public static void removeStress(int chunkX, int chunkZ) {
        STRESS_CACHE.remove(new class_1923(chunkX, chunkZ));
    }

    public static void clear() {
        STRESS_CACHE.clear();
    }
}
