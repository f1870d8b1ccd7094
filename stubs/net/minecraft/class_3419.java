// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: SoundCategory.
package net.minecraft;

public enum class_3419 { field_15245 }
