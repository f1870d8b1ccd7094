// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: SoundEvents.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_15026 = new class_3414(class_2960.method_60655("minecraft", "block.stone.break"));
}
