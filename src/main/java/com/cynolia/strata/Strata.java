package com.cynolia.strata;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric mod initializer for Strata.
 *
 * Rock-burst system: bursts can occur when chunk "stress" exceeds "stability".
 */
public class Strata implements ModInitializer {

    public static final String MOD_ID = "strata";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /** Converts a short resource path into a full {@link class_2960} for this mod. */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        LOGGER.info("Strata: Initializing (Fabric 1.21.1)");

        // Loaded before the handlers below are registered, so they only ever run after it.
        Config.load();
        ModNetwork.register();

        // World tick → process stress update queue (once per world per tick)
        ServerTickEvents.END_WORLD_TICK.register(StressUpdateQueue::onWorldTick);

        // Server tick → sync player chunk stress to client
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Covers every online player each server tick; spectators return early inside
            // onPlayerTick.
            server.method_3760().method_14571().forEach(ServerStressSyncer::onPlayerTick);
        });

        // Server stop → clear all sync state
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            // The sync map is static, so without this it would carry over into a later server
            // started in the same process.
            ServerStressSyncer.clearAll();
        });

        // Player leaves → forget their sync state, so they are sent their chunk's stress afresh on return
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            ServerStressSyncer.clearPlayerState(handler.field_14140.method_5667());
        });

        // World unload → drop its queued stress updates
        ServerWorldEvents.UNLOAD.register((server, world) -> {
            StressUpdateQueue.clear(world);
        });

        LOGGER.info("Strata: Initialization complete");
    }
}
