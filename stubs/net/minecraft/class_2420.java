// Stand-in of Minecraft 1.21.1 (intermediary names): a block kind (of the game's own build) that rock bursts leave alone.
package net.minecraft;

public class class_2420 extends class_2248 {
    public class_2420(String name) {
        super(name, true, false, false);
    }
}
