// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: World. Its blocks come from a plain
// generated layout (bedrock at y -64, deepslate up to y 0, stone up to y 63, air above) and the changes made since.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1936 {
    public enum class_7867 { field_40888 }

    public static final int VIEW_DISTANCE = 2;

    private final Map<Long, class_2680> changed = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    long time;

    public boolean method_8608() {
        return false;
    }

    public abstract class_5321<class_1937> method_27983();

    public abstract class_7225.class_7874 method_30349();

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = changed.get(pos.method_10063());
        if (state != null) return state;
        int y = pos.method_10264();
        return (y < -64 || y > 63 ? class_2246.field_10124 : y == -64 ? class_2246.field_9987
                : y <= 0 ? class_2246.field_28888 : class_2246.field_10340).method_9564();
    }

    @Override
    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    /** Sets a block without a line of output (the session's fill, explosions). */
    public void set(class_2338 pos, class_2680 state) {
        changed.put(pos.method_10063(), state);
    }

    /**
     * The flags are ignored here; Minecraft uses them to steer updates.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        set(pos, state);
        System.out.println("block " + pos + ": " + old + " -> " + state);
        return true;
    }

    /** Removes the block, leaving air. */
    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /** A chunk is loaded while a player of this world is within the view distance of it. */
    public boolean method_8393(int chunkX, int chunkZ) {
        for (class_1297 entity : entities) {
            class_1923 at = entity.method_31476();
            if (entity instanceof class_1657 && Math.abs(at.field_9181 - chunkX) <= VIEW_DISTANCE && Math.abs(at.field_9180 - chunkZ) <= VIEW_DISTANCE) return true;
        }
        return false;
    }

    /**
     * This gives a new chunk object on each call, where Minecraft gives the loaded one.
     */
    public class_2818 method_8497(int chunkX, int chunkZ) {
        return new class_2818(new class_1923(chunkX, chunkZ));
    }

    public class_2791 method_22350(class_2338 pos) {
        return method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    public long method_8510() {
        return time;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && box.method_1006(entity.pos)) found.add(type.cast(entity));
        }
        return found;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.printf("sound %s (%s) at %s, volume %.1f%n", sound.id(), category, pos, volume);
    }

    public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 kind) {
        class_1927 explosion = new class_1927(this, x, y, z, power);
        explosion.method_8348(true);
        return explosion;
    }
}
