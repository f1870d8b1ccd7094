// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: PacketCodec.
package net.minecraft;

public interface class_9139<B, T> {
    T decode(B buf);

    void encode(B buf, T value);
}
