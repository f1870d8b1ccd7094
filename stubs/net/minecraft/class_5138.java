// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: StructureAccessor.
package net.minecraft;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5138 {
    final List<class_3449> starts = new ArrayList<>();

    /** The structures whose box reaches into the chunk of pos, each with the chunks where they start. */
    public Map<class_3195, LongSet> method_41037(class_2338 pos) {
        int x = pos.method_10263() & ~15, z = pos.method_10260() & ~15;
        Map<class_3195, LongSet> found = new HashMap<>();
        for (class_3449 start : starts) {
            if (start.min().method_10263() <= x + 15 && start.max().method_10263() >= x
                    && start.min().method_10260() <= z + 15 && start.max().method_10260() >= z) {
                found.computeIfAbsent(start.structure(), s -> new LongOpenHashSet()).add(start.chunk().method_8324());
            }
        }
        return found;
    }

    public boolean method_38852(class_2338 pos) {
        return !method_41037(pos).isEmpty();
    }

    /** The start of the structure stored in the chunk, or null. */
    public class_3449 method_26975(class_4076 section, class_3195 structure, class_2791 chunk) {
        for (class_3449 start : starts) {
            if (start.structure().equals(structure) && start.chunk().equals(chunk.method_12004())) return start;
        }
        return null;
    }

    public boolean method_41033(class_2338 pos, class_3449 start) {
        return start.contains(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }
}
