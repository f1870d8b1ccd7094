package com.cynolia.strata.client;

import com.cynolia.strata.ClientStressCache;
import com.cynolia.strata.Strata;
import com.cynolia.strata.StressSyncPayload;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;

/**
 * Client-side initialization for Strata.
 * <p>
 * Handles:
 * <ul>
 *   <li>Receiving stress sync packets from server</li>
 *   <li>Updating the client stress cache</li>
 *   <li>Dropping the stress of chunks the client unloads</li>
 *   <li>The stress line of the F3 debug screen</li>
 * </ul>
 */
@Environment(EnvType.CLIENT)
public class StrataClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        Strata.LOGGER.info("Strata: Client initializing");

        // Register client-side packet handler
        ClientPlayNetworking.registerGlobalReceiver(
                StressSyncPayload.TYPE,
                (payload, context) -> {
                    // Queued onto the client's executor, so the cache is written from the thread
                    // that runs client tasks rather than from the handler.
                    context.client().execute(() -> {
                        // Update the client stress cache
                        ClientStressCache.updateStress(
                                payload.chunkX(),
                                payload.chunkZ(),
                                payload.stress()
                        );
                    });
                }
        );

        // Unloaded chunks drop their entry. The cache only holds loaded chunks, and a reloaded
        // chunk shows the waiting text until a new packet arrives.
        ClientChunkEvents.CHUNK_UNLOAD.register((world, chunk) -> {
            ClientStressCache.removeStress(chunk.method_12004().field_9181, chunk.method_12004().field_9180);
        });
    }

    /**
     * Adds the stress of the player's chunk to the debug screen's left text.
     */
    public static void onDebugText(List<String> left) {
        class_310 mc = class_310.method_1551();
        // No player exists before a world is joined, and then no line is added.
        if (mc.field_1724 != null) {
            int chunkX = mc.field_1724.method_31476().field_9181;
            int chunkZ = mc.field_1724.method_31476().field_9180;

            float stress = ClientStressCache.getStress(chunkX, chunkZ);

            // A negative value means no stress has been received for this chunk yet
            if (stress >= 0) {
                // One decimal place, so a stress of 3.14159 is shown as 3.1.
                left.add(String.format("[Strata] Chunk Stress: %.1f", stress));
            } else {
                left.add("[Strata] Chunk Stress: Waiting for server...");
            }
        }
    }

    /**
     * Update the client-side stress cache with received sync data.
     */
    public static void updateStressCache(int chunkX, int chunkZ, float stress) {
        // Writes on the caller's thread with no executor handoff, unlike the packet handler.
        ClientStressCache.updateStress(chunkX, chunkZ, stress);
    }
}
