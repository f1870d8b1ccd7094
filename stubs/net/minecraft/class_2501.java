// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: NbtLongArray.
package net.minecraft;

public record class_2501(long[] values) implements class_2520 {
}
