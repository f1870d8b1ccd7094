// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: ParticleTypes.
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_11203 = new class_2394("minecraft:cloud");
    public static final class_2394 field_11217 = new class_2394("minecraft:block");
}
