// Stand-in of Minecraft 1.21.1 (intermediary names): NbtElement.
package net.minecraft;

public interface class_2520 {
}
