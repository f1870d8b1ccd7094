// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: RegistryKeys.
package net.minecraft;

/**
 * Defines only five root registry keys, unlike the game's class, which defines many more.
 */
public final class class_7924 {
    public static final class_5321<class_2378<class_8110>> field_42534 = root("damage_type");
    public static final class_5321<class_2378<class_1887>> field_41265 = root("enchantment");
    public static final class_5321<class_2378<class_1792>> field_41197 = root("item");
    public static final class_5321<class_2378<class_2248>> field_41254 = root("block");
    public static final class_5321<class_2378<class_1937>> field_41223 = root("dimension");

    private static <T> class_5321<class_2378<T>> root(String name) {
        return new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", name));
    }
}
