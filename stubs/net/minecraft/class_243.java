// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: Vec3d.
package net.minecraft;

public record class_243(double x, double y, double z) {
    public double method_37268() {
        return x * x + z * z;
    }
}
