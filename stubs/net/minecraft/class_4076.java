// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: ChunkSectionPos.
package net.minecraft;

public record class_4076(int x, int y, int z) {
    public static class_4076 method_18682(class_2338 pos) {
        return new class_4076(pos.method_10263() >> 4, pos.method_10264() >> 4, pos.method_10260() >> 4);
    }
}
