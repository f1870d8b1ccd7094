// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: FluidState (water or empty).
package net.minecraft;

public record class_3610(boolean empty) {
    public boolean method_15769() {
        return empty;
    }
}
