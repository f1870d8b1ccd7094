// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: ServerWorld, the overworld, with one
// mineshaft start in chunk [4, 4] (x 64..95, y -50..-30, z 64..79) and its persistent state under the world folder.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public static final class_5321<class_1937> OVERWORLD =
            class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld"));

    private final MinecraftServer server;
    private final class_7225.class_7874 registries = new class_7225.class_7874();
    private final class_8109 damageSources = new class_8109(registries);
    private final class_26 persistentStates;
    private final class_5138 structures = new class_5138();

    public class_3218(MinecraftServer server, Path worldDir) {
        this.server = server;
        this.persistentStates = new class_26(worldDir.resolve("data"), registries);
        structures.starts.add(new class_3449(new class_3195(class_2960.method_60655("minecraft", "mineshaft")),
                new class_1923(4, 4), new class_2338(64, -50, 64), new class_2338(95, -30, 79)));
    }

    @Override public class_5321<class_1937> method_27983() { return OVERWORLD; }
    @Override public class_7225.class_7874 method_30349() { return registries; }
    public class_26 method_17983() { return persistentStates; }
    public MinecraftServer method_8503() { return server; }
    public class_8109 method_48963() { return damageSources; }
    public class_5138 method_27056() { return structures; }

    /**
     * Ignores the status and returns a new chunk object each call; Minecraft loads or generates
     * the chunk to that status.
     */
    public class_2791 method_22342(int chunkX, int chunkZ, class_2806 status) {
        return method_8497(chunkX, chunkZ);
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        // Prints and returns count; Minecraft returns how many players the particles were sent to.
        System.out.printf("particles %s x%d at %.1f %.1f %.1f%n", particle, count, x, y, z);
        return count;
    }

    public void add(class_1297 entity) {
        entities.add(entity);
    }

    public void remove(class_1297 entity) {
        entities.remove(entity);
    }

    /** One tick of the world: time passes and the entities move. */
    public void tick() {
        time++;
        for (class_1297 entity : new ArrayList<>(entities)) entity.tick();
    }
}
