// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: Explosion. It takes every block
// within half its power of the centre that is neither air, water nor blast-proof.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1927 {
    private final class_1937 field_9187;
    private final class_243 center;
    private final float power;
    private final List<class_2338> affected = new ArrayList<>();

    public class_1927(class_1937 world, double x, double y, double z, float power) {
        this.field_9187 = world;
        this.center = new class_243(x, y, z);
        this.power = power;
        double r = power / 2.0;
        class_2338 c = class_2338.method_49638(center);
        for (class_2338 pos : class_2338.method_10097(c.method_10069((int) -r, (int) -r, (int) -r), c.method_10069((int) r, (int) r, (int) r))) {
            class_2248 block = world.method_8320(pos).method_26204();
            if (pos.method_10262(c) <= r * r && block.solid && !block.blastProof) affected.add(pos);
        }
    }

    public List<class_2338> method_8346() {
        return affected;
    }

    public class_243 method_55109() {
        return center;
    }

    /** Applies the explosion to the world: its blocks are gone. */
    public void method_8348(boolean particles) {
        for (class_2338 pos : affected) field_9187.set(pos, class_2246.field_10124.method_9564());
        System.out.printf("explosion at %s, power %.1f: %d blocks destroyed%n", class_2338.method_49638(center), power, affected.size());
    }
}
