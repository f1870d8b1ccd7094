// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: SoundEvent.
package net.minecraft;

public record class_3414(class_2960 id) {
}
