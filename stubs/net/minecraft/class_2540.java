// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: PacketByteBuf.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
    /**
     * Fixed at 1024 bytes; Minecraft's wraps a growing Netty ByteBuf.
     */
    private final ByteBuffer data = ByteBuffer.allocate(1024);
    private int reader;

    public class_2540 method_53002(int value) { data.putInt(value); return this; }
    public class_2540 method_52941(float value) { data.putFloat(value); return this; }

    public int readInt() {
        reader += 4;
        return data.getInt(reader - 4);
    }

    public float readFloat() {
        reader += 4;
        return data.getFloat(reader - 4);
    }
}
