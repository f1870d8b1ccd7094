// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: BlockTags.
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_28992 = tag("stone_ore_replaceables");
    public static final class_6862<class_2248> field_28993 = tag("deepslate_ore_replaceables");
    public static final class_6862<class_2248> field_33715 = tag("base_stone_overworld");

    private static class_6862<class_2248> tag(String name) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", name));
    }
}
