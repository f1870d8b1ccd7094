// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: BlockPos.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no equals or hashCode, so equal coordinates still count as different positions in sets and
 * map keys, unlike Minecraft's BlockPos.
 */
public class class_2338 {
    private final int x;
    private final int y;
    private final int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }

    public long method_10063() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFFL);
    }

    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
    public class_2338 method_10093(class_2350 dir) { return method_10069(dir.method_10148(), dir.method_10164(), dir.method_10165()); }
    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }
    public class_2338 method_10087(int n) { return method_10069(0, -n, 0); }
    public class_2338 method_10084() { return method_10086(1); }
    public class_2338 method_10074() { return method_10087(1); }
    public class_2338 method_10095() { return method_10069(0, 0, -1); }
    public class_2338 method_10072() { return method_10069(0, 0, 1); }
    public class_2338 method_10078() { return method_10069(1, 0, 0); }
    public class_2338 method_10067() { return method_10069(-1, 0, 0); }

    public double method_10262(class_2338 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Every position of the box between the two corners. */
    public static Iterable<class_2338> method_10097(class_2338 from, class_2338 to) {
        // Builds a list of separate positions, whereas Minecraft's iterate yields one reused
        // mutable position that callers must copy to keep.
        List<class_2338> all = new ArrayList<>();
        for (int x = Math.min(from.x, to.x); x <= Math.max(from.x, to.x); x++)
            for (int y = Math.min(from.y, to.y); y <= Math.max(from.y, to.y); y++)
                for (int z = Math.min(from.z, to.z); z <= Math.max(from.z, to.z); z++)
                    all.add(new class_2338(x, y, z));
        return all;
    }

    public static class_2338 method_49638(class_243 vec) {
        return new class_2338((int) Math.floor(vec.x()), (int) Math.floor(vec.y()), (int) Math.floor(vec.z()));
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
