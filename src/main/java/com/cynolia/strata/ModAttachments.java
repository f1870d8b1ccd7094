/*
 * Declares a serializable data attachment, stress_data, holding ChunkStressData under the strata
 * namespace; register must receive the mod event bus so the deferred entry is created during
 * registration.
 */
package com.cynolia.strata;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "strata");

    /**
     * Serializable means the attached value is written and read along with its holder's saved
     * data.
     */
    public static final Supplier<AttachmentType<ChunkStressData>> STRESS_DATA = ATTACHMENT_TYPES.register(
            "stress_data",
            () -> AttachmentType.serializable(ChunkStressData::new).build()
    );

    public static void register(IEventBus modEventBus) {
        ATTACHMENT_TYPES.register(modEventBus);
    }
}
