// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: StructureStart, with its bounding box.
package net.minecraft;

public record class_3449(class_3195 structure, class_1923 chunk, class_2338 min, class_2338 max) {
    boolean contains(int x, int y, int z) {
        return x >= min.method_10263() && x <= max.method_10263() && y >= min.method_10264() && y <= max.method_10264()
                && z >= min.method_10260() && z <= max.method_10260();
    }
}
