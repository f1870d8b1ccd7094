package com.cynolia.strata.client;

import com.cynolia.strata.ClientStressCache;
import com.cynolia.strata.Strata;
import com.cynolia.strata.StressSyncPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * Client-side initialization for Strata.
 * <p>
 * Handles:
 * <ul>
 *   <li>Receiving stress sync packets from server</li>
 *   <li>Updating the client stress cache</li>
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
    }

    /**
     * Update the client-side stress cache with received sync data.
     */
    public static void updateStressCache(int chunkX, int chunkZ, float stress) {
        ClientStressCache.updateStress(chunkX, chunkZ, stress);
    }
}
