// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: VoxelShape (full cube or empty).
package net.minecraft;

public record class_265(boolean empty) {
    public boolean method_1110() {
        return empty;
    }
}
