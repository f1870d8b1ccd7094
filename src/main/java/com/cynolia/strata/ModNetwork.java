/*
 * Registers the server-to-client stress sync payload with Fabric's payload type registry, pairing
 * its type with its stream codec.
 */
package com.cynolia.strata;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class ModNetwork {
    public static final String PROTOCOL_VERSION = "1";

    public static void register() {
        PayloadTypeRegistry.playS2C().register(
                StressSyncPayload.TYPE,
                StressSyncPayload.STREAM_CODEC
        );
    }
}
