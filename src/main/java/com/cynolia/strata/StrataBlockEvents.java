/*
 * Server-side hooks that keep per-chunk stress data in step with player actions. Placing natural
 * rock records the block's packed position in the chunk's player-placed set, and breaking or
 * blowing up a recorded block only removes that record. Any other break outside a structure adds a
 * disturbance weighted by the block's tags. Explosions multiply that weight by 1.2, and breaks by
 * a player with the gentle enchantment add nothing. After a change the level storage gets
 * method_80, and the chunk is queued in StressUpdateQueue for a recalculation.
 */
package com.cynolia.strata;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1923;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3449;
import net.minecraft.class_3481;
import net.minecraft.class_4076;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

public class StrataBlockEvents {

    /**
     * True when the state carries any of the three rock tags; only such blocks are recorded as
     * player-placed.
     */
    private static boolean isNaturalRock(class_2680 state) {
        return state.method_26164(class_3481.field_28992)
                || state.method_26164(class_3481.field_28993)
                || state.method_26164(class_3481.field_33715);
    }

    /**
     * Client-side levels always answer false. The first check on the structure accessor returns
     * early before any chunk is fetched. Otherwise each structure at pos is tried per start chunk,
     * loading that chunk at status field_16423, and the first start that reports containing pos
     * wins.
     */
    private static boolean isInStructure(class_1936 level, class_2338 pos) {
        if (level instanceof class_3218 serverLevel) {
            if (!serverLevel.method_27056().method_38852(pos)) return false;

            class_4076 sectionPos = class_4076.method_18682(pos);
            Map<class_3195, LongSet> structures = serverLevel.method_27056().method_41037(pos);

            for (Map.Entry<class_3195, LongSet> entry : structures.entrySet()) {
                for (long startChunk : entry.getValue()) {
                    class_1923 startPos = new class_1923(startChunk);
                    class_2791 chunk = serverLevel.method_22342(startPos.field_9181, startPos.field_9180, class_2806.field_16423);
                    class_3449 start = serverLevel.method_27056().method_26975(sectionPos, entry.getKey(), chunk);
                    if (start != null && serverLevel.method_27056().method_41033(pos, start)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Tags are tested in order, so a state with both tags gets 1.0. Every other state, including
     * non-rock, gets 0.5, so the result is never zero.
     */
    private static float disturbanceFor(class_2680 state) {
        if (state.method_26164(class_3481.field_28993)) return 1.0f;
        if (state.method_26164(class_3481.field_28992)) return 0.8f;
        return 0.5f;
    }

    /**
     * Returns false if GENTLE is missing from the enchantment registry. Otherwise any level above
     * zero on the player's equipment counts.
     */
    static boolean hasGentlePickaxe(class_1657 player) {
        class_7225.class_7226<class_1887> enchLookup =
                player.method_37908().method_30349().method_46762(class_7924.field_41265);
        class_6880.class_6883<class_1887> gentle =
                enchLookup.method_46746(ModEnchantments.GENTLE).orElse(null);
        if (gentle == null) return false;
        return class_1890.method_8203(gentle, player) > 0;
    }

    public static void onBlockPlace(class_1937 level, class_2338 pos, class_2680 placedState, class_1657 player) {
        if (level.method_8608() || player == null) return;

        if (player.method_7325()) return;
        if (!isNaturalRock(placedState)) return;

        class_2791 chunk = level.method_22350(pos);
        // The cast relies on the client check above; on a null result nothing is recorded.
        ChunkStressData data = ChunkStressStorage.getChunkData((class_3218) level, chunk.method_12004());
        if (data != null) {
            data.getPlayerPlacedBlocks().add(pos.method_10063());
            ChunkStressStorage.get((class_3218) level).method_80();
        }
    }

    public static void onBlockBreak(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        if (level.method_8608() || player.method_7325()) return;

        class_2791 chunk = level.method_22350(pos);
        ChunkStressData data = ChunkStressStorage.getChunkData((class_3218) level, chunk.method_12004());
        if (data == null) return;

        // Set.remove doubles as the membership test. A recorded block is forgotten and adds no
        // disturbance, so placing and then breaking rock leaves the disturbance as it was.
        boolean wasPlayerPlaced = data.getPlayerPlacedBlocks().remove(pos.method_10063());
        if (wasPlayerPlaced) ChunkStressStorage.get((class_3218) level).method_80();

        if (wasPlayerPlaced || hasGentlePickaxe(player)) return;
        if (isInStructure(level, pos)) return;

        // Example: breaking a block tagged field_28992 outside any structure adds 0.8 and queues
        // this chunk with the broken block as source.
        float delta = disturbanceFor(state);
        if (delta > 0f) {
            data.addDisturbance(delta);
            ChunkStressStorage.get((class_3218) level).method_80();
            StressUpdateQueue.enqueue(level, chunk.method_12004(), pos);
        }
    }

    /**
     * Each listed block is charged to its own chunk, and the gentle enchantment is not consulted
     * here. The queued source is the explosion centre, and a chunk already pending keeps its first
     * source.
     */
    public static void onExplosionDetonate(class_1937 level, class_2338 explosionCenter, List<class_2338> toBlow) {
        if (level.method_8608()) return;

        for (class_2338 pos : toBlow) {
            class_2791 chunk = level.method_22350(pos);
            ChunkStressData data = ChunkStressStorage.getChunkData((class_3218) level, chunk.method_12004());
            if (data == null) continue;

            boolean wasPlayerPlaced = data.getPlayerPlacedBlocks().remove(pos.method_10063());
            if (wasPlayerPlaced) {
                ChunkStressStorage.get((class_3218) level).method_80();
            } else if (!isInStructure(level, pos)) {
                class_2680 state = level.method_8320(pos);
                // Explosion weights come out as 1.2, 0.96 or 0.6 depending on the tag.
                float delta = disturbanceFor(state) * 1.2f;
                if (delta > 0f) {
                    data.addDisturbance(delta);
                    ChunkStressStorage.get((class_3218) level).method_80();
                    StressUpdateQueue.enqueue(level, chunk.method_12004(), explosionCenter);
                }
            }
        }
    }

    public static void register() {
    }
}
