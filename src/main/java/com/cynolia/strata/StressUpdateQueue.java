/*
 * Per-dimension, throttled queue of chunk stress recalculations, keyed by the dimension id string.
 * enqueue adds a chunk only if it is not already pending. onWorldTick polls at most five per tick,
 * and processUpdate decays disturbance, recomputes and stores stress, syncs it to tracking clients
 * and lets RockBurstManager react. clear drops a dimension's pending work.
 */
package com.cynolia.strata;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2818;
import net.minecraft.class_3218;

public class StressUpdateQueue {
    private static final int CHUNKS_PER_TICK = 5;

    private record PendingUpdate(class_1923 chunkPos, class_2338 sourcePos) {}

    private static final ConcurrentHashMap<String, Queue<PendingUpdate>> pendingQueues = new ConcurrentHashMap<>();
    /**
     * Mirrors the chunks currently in the queue, so a chunk stays deduplicated from enqueue until
     * it is polled.
     */
    private static final ConcurrentHashMap<String, Set<class_1923>> pendingSets = new ConcurrentHashMap<>();

    public static void enqueue(class_1937 level, class_1923 chunkPos, class_2338 sourcePos) {
        if (level.method_8608()) return;
        String dimId = level.method_27983().method_29177().toString();
        Set<class_1923> set = pendingSets.computeIfAbsent(dimId, k -> ConcurrentHashMap.newKeySet());
        // A repeat request for a pending chunk is dropped, keeping the first source position.
        if (set.add(chunkPos)) {
            Queue<PendingUpdate> queue = pendingQueues.computeIfAbsent(dimId, k -> new ArrayDeque<>());
            queue.offer(new PendingUpdate(chunkPos, sourcePos));
        }
    }

    public static void onWorldTick(class_3218 level) {
        if (level.method_8608()) return;
        String dimId = level.method_27983().method_29177().toString();
        Queue<PendingUpdate> queue = pendingQueues.get(dimId);
        Set<class_1923> set = pendingSets.get(dimId);
        if (queue == null || queue.isEmpty() || set == null) return;

        int processed = 0;
        while (!queue.isEmpty() && processed < CHUNKS_PER_TICK) {
            PendingUpdate pending = queue.poll();
            if (pending == null) continue;
            // Removed before processing, so changes made while this chunk is recalculated can
            // queue it again.
            set.remove(pending.chunkPos());
            processUpdate(level, pending.chunkPos(), pending.sourcePos());
            processed++;
        }
    }

    private static void processUpdate(class_3218 level, class_1923 chunkPos, class_2338 sourcePos) {
        // Skip chunks that are not loaded
        if (!level.method_8393(chunkPos.field_9181, chunkPos.field_9180)) return;
        
        class_2818 chunk = level.method_8497(chunkPos.field_9181, chunkPos.field_9180);
        if (chunk == null) return;

        ChunkStressData data = ChunkStressStorage.getChunkDataReadOnly(level, chunkPos);
        if (data == null) return;

        // Decay runs first, with rate 0.0005 and the current game time, so the new stress sees the
        // reduced disturbance. A chunk that is unloaded or has no data is dropped here, not
        // re-queued.
        data.decayDisturbance(level.method_8510(), 0.0005f);
        float newStress = StressManager.calculate(level, chunk, sourcePos, data);
        data.setStress(newStress);
        data.setLastUpdate(level.method_8510());
        ChunkStressStorage.get(level).method_80();

        ServerStressSyncer.forceSyncToTracking(level, chunkPos, data.getStress());
        RockBurstManager.tryTrigger(level, chunk, sourcePos, data);
    }

    public static void clear(class_1937 level) {
        String dimId = level.method_27983().method_29177().toString();
        pendingQueues.remove(dimId);
        pendingSets.remove(dimId);
    }
}
