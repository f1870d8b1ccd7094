// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: Entity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    protected final class_3218 world;
    private final UUID uuid;
    public class_243 pos;
    protected class_243 velocity = new class_243(0, 0, 0);

    protected class_1297(class_3218 world, UUID uuid, class_243 pos) {
        this.world = world;
        this.uuid = uuid;
        this.pos = pos;
    }

    public class_1937 method_37908() { return world; }
    public UUID method_5667() { return uuid; }
    public class_243 method_18798() { return velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.method_49638(pos); }
    public class_1923 method_31476() { return new class_1923(method_24515()); }

    /**
     * Empty here, unlike Minecraft's Entity.tick, which runs base updates such as fire and
     * portals.
     */
    public void tick() {
    }
}
