// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: ActionResult.
package net.minecraft;

public enum class_1269 { field_5812, field_21466, field_5814 }
