/*
 * Computes a chunk's stress at a position as depth band plus geology plus span plus stored
 * disturbance. It then subtracts 5 for each player-placed block with non-air above and below, and
 * clamps the result at zero. The span term multiplies how little non-player support lies in the 16
 * blocks below by the share of air faces around the position, with a bonus for overhang-like
 * cases.
 */
package com.cynolia.strata;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;

public final class StressManager {
    private static final int WORLD_BOTTOM_Y = -64;

    /**
     * How many blocks below the position supportDeficit samples.
     */
    private static final int MAX_SUPPORT_SEARCH_DIST = 16;

    private StressManager() {}

    public static float calculate(class_1937 level, class_2818 chunk, class_2338 pos, ChunkStressData data) {
        float depth = depthFactor(pos.method_10264());
        float geology = geologyFactor(level, pos);
        float span = spanFactor(level, chunk, pos, data);
        float pillarReduction = calculatePillarReduction(level, data);
        // Example: at y = 10 (5) with no span, disturbance 1.0 and two pillars, the sum is 5 + 0 +
        // 0 + 1 - 10 = -4, clamped to 0.
        return Math.max(0f, depth + geology + span + data.getDisturbance() - pillarReduction);
    }
    
    /**
     * Scans every recorded block in the chunk, whatever its distance from the position being
     * evaluated.
     */
    private static float calculatePillarReduction(class_1937 level, ChunkStressData data) {
        float reduction = 0f;
        // Every player-placed block with non-air above and below counts as a pillar
        for (long packed : data.getPlayerPlacedBlocks()) {
            class_2338 p = class_2338.method_10092(packed);
            if (!level.method_8320(p.method_10084()).method_26215() && !level.method_8320(p.method_10074()).method_26215()) {
                reduction += 5f;
            }
        }
        return reduction;
    }

    /**
     * Bands: above 0 gives 5, 0 down to -32 gives 30, anything lower gives 60.
     */
    public static float depthFactor(double y) {
        if (y > 0) return 5.0f;
        if (y >= -32) return 30.0f;
        if (y >= WORLD_BOTTOM_Y) return 60.0f;
        return 60.0f;
    }

    public static float geologyFactor(class_1937 level, class_2338 pos) {
        return 0.0f;
    }

    /**
     * Example: deficit 0.9 with four air faces (0.667) gives base 0.6, and the overhang branch
     * returns 0.6 * 20 + 35 = 47. Deficit 0.5 with three air faces gives 0.25 * 15 = 3.75. The
     * overhang branch needs strictly more than half the faces exposed, so at least four.
     */
    public static float spanFactor(class_1937 level, class_2818 chunk, class_2338 pos, ChunkStressData data) {
        float supportDeficit = supportDeficit(level, chunk, pos, data);
        float exposureWeight = exposureWeight(level, chunk, pos, data);
        float baseSpan = supportDeficit * exposureWeight;
        
        if (supportDeficit > 0.8f && exposureWeight > 0.5f) {
            return baseSpan * 20f + 35f;  // Canyon overhang 
        }
        return baseSpan * 15f;
    }

    /**
     * Player-placed blocks below drop out of both counts, so they neither support nor weaken. A
     * block counts as solid when it is not air and has a non-empty collision shape. Example: 12
     * solid of 16 sampled gives 0.25.
     */
    private static float supportDeficit(class_1937 level, class_2818 chunk, class_2338 pos, ChunkStressData data) {
        int solidCount = 0;
        int sampleCount = 0;

        // Sample below, skipping player-placed blocks
        for (int dy = 1; dy <= MAX_SUPPORT_SEARCH_DIST; dy++) {
            class_2338 samplePos = pos.method_10087(dy);
            long packed = samplePos.method_10063();
            if (!data.getPlayerPlacedBlocks().contains(packed)) {
                sampleCount++;
                class_2680 state = level.method_8320(samplePos);
                if (!state.method_26215() && !state.method_26220(level, samplePos).method_1110()) {
                    solidCount++;
                }
            }
        }
        
        if (sampleCount == 0) return 1.0f; // Full deficit if no valid samples (e.g. all player blocks)
        
        float density = (float) solidCount / sampleCount;
        return Math.max(0f, 1.0f - density);
    }

    private static float exposureWeight(class_1937 level, class_2818 chunk, class_2338 pos, ChunkStressData data) {
        int exposedFaces = 0;
        int totalFaces = 6;

        for (class_2338 neighbor : new class_2338[]{pos.method_10084(), pos.method_10074(), pos.method_10095(), pos.method_10072(), pos.method_10078(), pos.method_10067()}) {
            // Player-placed neighbours never count as exposed faces
            if (!data.getPlayerPlacedBlocks().contains(neighbor.method_10063())) {
                class_2680 state = level.method_8320(neighbor);
                if (state.method_26215()) exposedFaces++;
            }
        }

        // The divisor stays 6 even when neighbours were skipped, so skipped faces count as
        // covered.
        return (float) exposedFaces / totalFaces;
    }
}
