// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: ChunkStatus.
package net.minecraft;

public final class class_2806 {
    public static final class_2806 field_16423 = new class_2806();
}
