// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: ItemPlacementContext.
// (getPlayer is typed as an Entity here: the mod's "instanceof class_1657 player" test does not compile on Java 17 otherwise.)
package net.minecraft;

public record class_1750(class_1937 world, class_1657 player, class_2338 pos) {
    public class_1937 method_8045() { return world; }
    public class_1297 method_8036() { return player; }
    public class_2338 method_8037() { return pos; }
}
