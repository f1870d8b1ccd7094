// Stand-in of Minecraft 1.21.1 (intermediary names): Enchantment, read from data/<namespace>/enchantment/*.json.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public record class_1887(List<String> slots) {
    public class_1887(JsonObject json) {
        this(new ArrayList<>());
        for (JsonElement slot : json.getAsJsonArray("slots")) slots.add(slot.getAsString());
    }

    /** Whether the enchantment works from the given equipment slot, by the slot groups of its "slots". */
    public boolean appliesTo(String slot) {
        return slots.contains("any") || slots.contains(slot)
                || slots.contains("armor") && List.of("head", "chest", "legs", "feet").contains(slot)
                || slots.contains("hand") && slot.equals("mainhand");
    }
}
