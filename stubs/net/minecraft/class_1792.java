// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: Item.
package net.minecraft;

public class class_1792 {
}
