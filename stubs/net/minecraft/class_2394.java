// Stand-in of Minecraft 1.21.1 (intermediary names): ParticleEffect, shown as its name.
package net.minecraft;

public class class_2394 {
    private final String name;

    public class_2394(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
