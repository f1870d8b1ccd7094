// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: FallingBlockEntity. It flies by its
// velocity under gravity and sets its block where it lands.
package net.minecraft;

import java.util.UUID;

public class class_1540 extends class_1297 {
    private final class_2680 state;

    private class_1540(class_3218 world, class_243 pos, class_2680 state) {
        super(world, UUID.randomUUID(), pos);
        this.state = state;
    }

    public static class_1540 method_40005(class_1937 world, class_2338 pos, class_2680 state) {
        class_1540 entity = new class_1540((class_3218) world, new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5), state);
        // Always leaves air here; Minecraft leaves the block's fluid, such as water for a
        // waterlogged block.
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        ((class_3218) world).add(entity);
        System.out.println("falling block " + state + " from " + pos);
        return entity;
    }

    @Override
    public void tick() {
        velocity = new class_243(velocity.x() * 0.98, (velocity.y() - 0.04) * 0.98, velocity.z() * 0.98);
        class_243 next = new class_243(pos.x() + velocity.x(), pos.y() + velocity.y(), pos.z() + velocity.z());
        class_2338 at = class_2338.method_49638(next);
        if (!world.method_8320(at).method_26215() || at.method_10264() < -64) {
            world.remove(this);
            // A non-air cell here loses the block; Minecraft may drop it as an item.
            if (world.method_8320(method_24515()).method_26215()) world.method_8652(method_24515(), state, 3);
        } else {
            pos = next;
        }
    }
}
