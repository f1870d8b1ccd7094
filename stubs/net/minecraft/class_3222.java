// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974;

    public class_3222(class_3218 world, UUID uuid, class_243 pos) {
        super(world, uuid, pos);
        this.field_13974 = new class_3225(this);
    }
}
