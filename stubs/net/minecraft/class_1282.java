// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: DamageSource.
package net.minecraft;

public record class_1282(class_6880<class_8110> type) {
}
