// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: Structure.
package net.minecraft;

public record class_3195(class_2960 id) {
}
