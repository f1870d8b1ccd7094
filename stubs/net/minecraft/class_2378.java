// Stand-in of Minecraft 1.21.1 (intermediary names): Registry, only as the type that registry keys name.
package net.minecraft;

public interface class_2378<T> {
}
