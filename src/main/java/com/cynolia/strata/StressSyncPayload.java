/*
 * Network payload carrying one chunk's coordinates and stress, registered under
 * strata:stress_sync. The codec writes through write and reads through the buffer constructor.
 */
package com.cynolia.strata;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record StressSyncPayload(int chunkX, int chunkZ, float stress) implements class_8710 {
    public static final class_2960 ID = class_2960.method_60655("strata", "stress_sync");

    public static final class_8710.class_9154<StressSyncPayload> TYPE =
            new class_8710.class_9154<>(ID);

    public static final class_9139<class_2540, StressSyncPayload> STREAM_CODEC =
        class_8710.method_56484((payload, buf) -> payload.write(buf), StressSyncPayload::new);

    /**
     * Reads two ints and a float in the same order write emits them; changing one side alone
     * corrupts decoding.
     */
    public StressSyncPayload(class_2540 buf) {
        this(buf.readInt(), buf.readInt(), buf.readFloat());
    }

    private void write(class_2540 buf) {
        buf.method_53002(chunkX);
        buf.method_53002(chunkZ);
        buf.method_52941(stress);
    }

    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
}
