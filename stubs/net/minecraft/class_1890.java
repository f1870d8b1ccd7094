// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: EnchantmentHelper.
package net.minecraft;

import java.util.Map;

public final class class_1890 {
    /** The enchantment's highest level on the entity's equipment, in the slots the enchantment works from. */
    public static int method_8203(class_6880<class_1887> enchantment, class_1657 entity) {
        int level = 0;
        for (Map.Entry<String, Map<class_6880<class_1887>, Integer>> slot : entity.equipment.entrySet()) {
            if (enchantment.value().appliesTo(slot.getKey())) {
                level = Math.max(level, slot.getValue().getOrDefault(enchantment, 0));
            }
        }
        return level;
    }
}
