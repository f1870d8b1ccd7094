// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: Chunk (the world holds the blocks).
package net.minecraft;

public abstract class class_2791 {
    private final class_1923 pos;

    protected class_2791(class_1923 pos) {
        this.pos = pos;
    }

    public class_1923 method_12004() {
        return pos;
    }
}
