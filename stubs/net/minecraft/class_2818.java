// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: WorldChunk.
package net.minecraft;

public class class_2818 extends class_2791 {
    public class_2818(class_1923 pos) {
        super(pos);
    }
}
