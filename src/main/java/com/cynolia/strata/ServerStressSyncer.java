package com.cynolia.strata;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

/**
 * Server-side stress syncing handler with two modes:
 * 1. Per-player syncing: every 20 ticks or when the player enters a new chunk
 * 2. Forced sync: sent to all players in a given chunk
 * 
 * Also adds disturbance when players move around.
 */
public class ServerStressSyncer {
    
    private static final int SYNC_DEBOUNCE_TICKS = 20;
    /**
     * Static and keyed by player UUID; entries live until disconnect or clearAll().
     */
    private static final Map<UUID, PlayerSyncState> playerSyncStates = new ConcurrentHashMap<>();

    /**
     * Small disturbance added per STEP_DISTANCE blocks moved.
     */
    private static final float STEP_DISTURBANCE = 0.5f;
    private static final double STEP_DISTANCE = 4.0;

    /** Per-player sync state. */
    private static class PlayerSyncState {
        /**
         * A null lastChunk forces the first sync regardless of the other starting values.
         */
        class_1923 lastChunk = null;
        long lastSyncTime = 0;
        float lastSyncedStress = -1;
        /** Last position used for movement disturbance accumulation. */
        class_2338 lastStepPos = null;
    }

    /**
     * Gets the stress data for a player's current chunk.
     */
    private static ChunkStressData getPlayerChunkData(class_3222 player) {
        class_1923 chunkPos = player.method_31476();
        return ChunkStressStorage.getChunkDataReadOnly(
                (class_3218)player.method_37908(), chunkPos);
    }

    /**
     * Looks up the Gentle enchantment in the registry and returns its level on the
     * player's equipment, or 0 if the enchantment is not registered.
     */
    private static int getGentleLevel(class_3222 player) {
        class_7225.class_7226<class_1887> lookup = player.method_37908().method_30349()
                .method_46762(class_7924.field_41265);
        class_6880.class_6883<class_1887> gentle = lookup.method_46746(ModEnchantments.GENTLE).orElse(null);
        if (gentle == null) return 0;
        return class_1890.method_8203(gentle, player);
    }

    /**
     * Movement disturbance scale based on the player's Gentle enchantment level.
     *
     *   Gentle I: 0.75f
     *   Gentle II: 0.5f
     *   Gentle III or higher: 0.0f → no movement disturbance
     */
    private static float gentleStepScale(int gentleLevel) {
        return switch (gentleLevel) {
            case 0 -> 1.0f;  // no armor with gentle
            case 1 -> 0.75f; // Gentle I
            case 2 -> 0.5f;  // Gentle II
            default -> 0.0f; // Gentle III
        };
    }
    
    /**
     * Called every tick for each player. Handles:
     * - Movement disturbance (every time player moves 4+ blocks)
     * - Chunk-based syncing (on chunk change or every 20 ticks)
     */
    public static void onPlayerTick(class_3222 player) {
        if (player.method_7325()) {
            return;
        }
        
        UUID playerId = player.method_5667();
        class_1923 currentChunk = player.method_31476();
        long currentTime = player.method_37908().method_8510();
        class_2338 currentPos = player.method_24515();
        
        PlayerSyncState state = playerSyncStates.computeIfAbsent(playerId, k -> new PlayerSyncState());

        // ── Movement disturbance ──────────────────────────────────────────────
        // Every STEP_DISTANCE blocks of movement adds STEP_DISTURBANCE
        // to the player's current chunk and queues it for recalculation.
        // Gentle reduces this based on the player's gentle enchant.
        if (state.lastStepPos == null) {
            state.lastStepPos = currentPos;
        } else if (state.lastStepPos.method_10262(currentPos) >= STEP_DISTANCE * STEP_DISTANCE) {
            float stepScale = gentleStepScale(getGentleLevel(player));
            if (stepScale > 0) {
                ChunkStressData data = getPlayerChunkData(player);
                if (data != null) {
                    data.addDisturbance(STEP_DISTURBANCE * stepScale);
                    // Queue for stress recalculation
                    StressUpdateQueue.enqueue(player.method_37908(), currentChunk, currentPos);
                }
            }
            // Reset even when Gentle or missing data suppressed the disturbance, so suppressed
            // steps don't pile up.
            state.lastStepPos = currentPos;
        }

        // ── Chunk-based sync ──────────────────────────────────────────────────
        boolean chunkChanged = !currentChunk.equals(state.lastChunk);
        boolean debouncePassed = (currentTime - state.lastSyncTime) >= SYNC_DEBOUNCE_TICKS;

        if (chunkChanged || debouncePassed) {
            ChunkStressData data = getPlayerChunkData(player);
            // State is left unchanged, so a chunk change stays pending and is retried next tick.
            if (data == null) {
                return;
            }

            float currentStress = data.getStress();
            // Without a chunk change, shifts under 0.1 aren't sent: synced 5.0, now 5.05, no
            // packet. lastSyncTime isn't advanced, so this check repeats every tick until stress
            // moves.
            if (!chunkChanged && Math.abs(currentStress - state.lastSyncedStress) < 0.1f) {
                return;
            }

            ServerPlayNetworking.send(player,
                    new StressSyncPayload(currentChunk.field_9181, currentChunk.field_9180, currentStress));

            state.lastChunk = currentChunk;
            state.lastSyncTime = currentTime;
            state.lastSyncedStress = currentStress;
        }
    }
    
    /**
     * Sends a stress update to all players of the level who are in the given chunk.
     */
    public static void forceSyncToTracking(class_3218 level, class_1923 chunkPos, float stress) {
        StressSyncPayload payload = new StressSyncPayload(chunkPos.field_9181, chunkPos.field_9180, stress);
        
        for (class_3222 player : level.method_8503().method_3760().method_14571()) {
            // Only players of this level standing in this chunk receive it. Their sync state isn't
            // updated, so the next periodic check may send again.
            if (player.method_37908() == level
                    && player.method_31476().field_9181 == chunkPos.field_9181
                    && player.method_31476().field_9180 == chunkPos.field_9180) {
                ServerPlayNetworking.send(player, payload);
            }
        }
    }
    
    /**
     * Clears sync state for a player.
     */
    public static void clearPlayerState(UUID playerId) {
        playerSyncStates.remove(playerId);
    }
    
    /**
     * Clears all player states. Called when the server is stopping.
     */
    public static void clearAll() {
        playerSyncStates.clear();
    }
}
