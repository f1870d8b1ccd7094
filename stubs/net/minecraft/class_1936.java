// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: WorldAccess.
package net.minecraft;

public interface class_1936 extends class_1922 {
}
