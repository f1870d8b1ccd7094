// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: DamageSources.
package net.minecraft;

public final class class_8109 {
    private final class_7225.class_7226<class_8110> types;

    public class_8109(class_7225.class_7874 registries) {
        this.types = registries.method_46762(class_7924.field_42534);
    }

    /** A damage source of the given type; a type that no data file defines fails, as in the game. */
    public class_1282 method_48795(class_5321<class_8110> key) {
        return new class_1282(types.method_46746(key).orElseThrow(() -> new IllegalStateException("Missing damage type: " + key)));
    }
}
