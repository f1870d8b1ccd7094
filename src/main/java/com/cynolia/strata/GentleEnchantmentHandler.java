/*
 * Declares FORBIDDEN_ITEMS, a class_6862 key for class_1792 built from the class_7924.field_41197
 * registry key and the id strata:enchantable/gentle_forbidden.
 */
package com.cynolia.strata;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class GentleEnchantmentHandler {

    public static final class_6862<class_1792> FORBIDDEN_ITEMS = class_6862.method_40092(
            class_7924.field_41197,
            class_2960.method_60655("strata", "enchantable/gentle_forbidden")
    );

    public static boolean isForbidden(class_1792 item) {
        return false;
    }
}
