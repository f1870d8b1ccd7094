/*
 * Declares three class_5321 keys in the class_7924.field_42534 registry, one for each rock-burst
 * damage type, with ids in the strata namespace.
 */
package com.cynolia.strata;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public class ModDamageTypes {

    /**
     * The moving, still and narrow variants differ only in the path of their strata id.
     */
    public static final class_5321<class_8110> ROCK_BURST_MOVING = class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("strata", "rock_burst_moving"));
    public static final class_5321<class_8110> ROCK_BURST_STILL = class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("strata", "rock_burst_still"));
    public static final class_5321<class_8110> ROCK_BURST_NARROW = class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("strata", "rock_burst_narrow"));
}
