// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: Blocks, the few the stand-in world uses.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only these eleven blocks, each with a single state, unlike Minecraft's Blocks, which
 * registers every block of the game in its block registry.
 */
public final class class_2246 {
    /** The blocks by name, for the session's commands. */
    public static final Map<String, class_2248> BY_NAME = new LinkedHashMap<>();

    public static final class_2248 field_10124 = add(new class_2248("air", false, false, false));
    public static final class_2248 field_10382 = add(new class_2248("water", false, true, false));
    public static final class_2248 field_10340 = add(new class_2248("stone", true, false, false, class_3481.field_28992, class_3481.field_33715));
    public static final class_2248 field_28888 = add(new class_2248("deepslate", true, false, false, class_3481.field_28993, class_3481.field_33715));
    public static final class_2248 field_29031 = add(new class_2248("cobbled_deepslate", true, false, false));
    public static final class_2248 field_10445 = add(new class_2248("cobblestone", true, false, false));
    public static final class_2248 field_9987 = add(new class_2248("bedrock", true, false, true));
    public static final class_2248 field_38420 = add(new class_2248("reinforced_deepslate", true, false, true));
    public static final class_2248 field_10540 = add(new class_2248("obsidian", true, false, true));
    public static final class_2248 field_10398 = add(new class_2248("end_portal_frame", true, false, true));
    public static final class_2248 field_22108 = add(new class_2248("crying_obsidian", true, false, true));

    private static class_2248 add(class_2248 block) {
        BY_NAME.put(block.name, block);
        return block;
    }
}
