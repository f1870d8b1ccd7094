// Stand-in of Minecraft 1.21.1 (intermediary names): LeavesBlock, a block kind that rock bursts leave alone.
package net.minecraft;

public class class_2397 extends class_2248 {
    public class_2397(String name) {
        super(name, true, false, false);
    }
}
