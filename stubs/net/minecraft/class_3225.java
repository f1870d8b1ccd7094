// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: ServerPlayerInteractionManager.
package net.minecraft;

public class class_3225 {
    protected class_3222 field_14008;
    protected final class_3218 field_14007;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
        this.field_14007 = (class_3218) player.method_37908();
    }

    /** The player breaks the block at pos. */
    public boolean method_14266(class_2338 pos) {
        if (field_14007.method_8320(pos).method_26215()) return false;
        return field_14007.method_8650(pos, false);
    }
}
