/*
 * Decides whether a chunk's stored stress becomes a rock burst and then carries it out. tryTrigger
 * checks stress, stability and disturbance from ChunkStressData, lets a nearby player with Gentle
 * 3 or higher cancel the burst, rolls against Config.rockBurstProbability (cut to 5% once the
 * chunk has been marked as touching water), clears stress and disturbance, then calls burst. burst
 * removes eligible blocks in a sphere, launching most of them as falling blocks, picks collapse or
 * explosion effects by how open the centre is, and then damageAndBuryPlayers hurts players within
 * 4 blocks. After a burst, a 5% roll adds disturbance to one neighbouring chunk, recalculates its
 * stress through StressManager and may burst it too. Gentle levels scale block removal, damage and
 * burial throughout.
 */
package com.cynolia.strata;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1282;
import net.minecraft.class_1540;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1922;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2397;
import net.minecraft.class_2398;
import net.minecraft.class_2420;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

/**
 * Determines and executes rock bursts.
 */
public class RockBurstManager {

    /**
     * One unseeded generator shared by every roll in this class, so burst outcomes cannot be
     * reproduced from the world.
     */
    private static final Random RANDOM = new Random();

    /**
     * Sphere radius in blocks; burst squares it to 9 and keeps only the offsets in the 7x7x7 cube
     * whose squared distance is at most 9.
     */
    private static final int BURST_RADIUS = 3;

    /**
     * Replaces a stored stability of 0 or less, and is the divisor for burst strength: a stress of
     * 80 gives a stressScale of 2.
     */
    public static final float DEFAULT_STABILITY = 40.0f;

    /**
     * tryTrigger needs at least this much disturbance, in addition to stress above stability,
     * before it rolls.
     */
    public static final float BURST_DISTURBANCE_THRESHOLD = 1.0f;

    private RockBurstManager() {
    }

    /**
     * Attempts to trigger a rock burst in the given chunk.
     */
    public static boolean tryTrigger(class_1937 level, class_2818 chunk,
                                     class_2338 center, ChunkStressData data) {
        // Without this, a stability of 0 would let any positive stress pass the comparison below;
        // the default is written back into data, so it persists.
        if (data.getStability() <= 0) {
            data.setStability(DEFAULT_STABILITY);
        }

        // The water flag is only ever set here, never cleared, so one contact permanently cuts
        // this chunk's burst chance to 5% of the configured value.
        if (hasWaterNeighbor(level, center)) {
            data.setHasTouchedWater(true);
        }

        // The values are captured before the reset below, so the log line and burst still see the
        // pre-reset stress.
        float stress = data.getStress();
        float stability = data.getStability();
        float disturbance = data.getDisturbance();

        // Both conditions are required. With stress 50, stability 40 and disturbance 0.5 nothing
        // happens, nothing is reset, and false is returned.
        if (stress > stability && disturbance >= BURST_DISTURBANCE_THRESHOLD) {
            // A nearby non-spectator player with Gentle level 3 or higher prevents the burst
            if (level instanceof class_3218 serverLevel) {
                // Covers 4 blocks beyond center on each axis, the same reach that burst and
                // damageAndBuryPlayers use.
                class_238 checkArea = new class_238(center).method_1014(4.0);
                for (class_3222 p : serverLevel.method_18467(class_3222.class, checkArea)) {
                    if (!p.method_7325()) {
                        if (getGentleArmorLevel(p) >= 3) {
                            // This veto leaves stress and disturbance untouched, so the chunk
                            // stays primed and passes the check again on the next call if the
                            // player has moved away.
                            return false;
                        }
                    }
                }
            }

            float baseProb = (float) Config.rockBurstProbability;
            if (data.hasTouchedWater()) {
                // For example, a configured probability of 0.4 becomes 0.02 for a chunk that has
                // touched water.
                baseProb *= 0.05f;
            }

            // A failed roll still clears disturbance and stress, so the chunk has to build both up
            // again before it can roll again.
            if (RANDOM.nextFloat() > baseProb) {
                data.setDisturbance(0.0f);
                data.setStress(0.0f);
                return false;
            }

            // data now holds 0 stress, which is why the captured value is passed to burst
            // separately.
            data.setDisturbance(0.0f);
            data.setStress(0.0f);

            Strata.LOGGER.info("[Strata] ROCK BURST triggered at chunk {}: stress={}, stability={}, disturbance={}",
                    chunk.method_12004(), stress, stability, disturbance);

            // burst does nothing on a non-server level, yet true is still returned once the roll
            // has passed.
            burst(level, chunk, center, data, stress);

            // Simulate stress propagation to adjacent chunks (5% chance per burst)
            if (RANDOM.nextFloat() < 0.05f) {
                // The propagation below runs at most once per trigger: a chained burst calls burst
                // directly rather than tryTrigger, so it never spreads further.
                class_1923 burstPos = chunk.method_12004();
                // Pick a random adjacent chunk
                class_2350[] dirs = { class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039 };
                // Picks one of four directions uniformly; only their x and z offsets are used,
                // which moves the chunk coordinates by one.
                class_2350 adj = dirs[RANDOM.nextInt(dirs.length)];
                class_1923 nextChunk = new class_1923(burstPos.field_9181 + adj.method_10148(), burstPos.field_9180 + adj.method_10165());
                // The neighbour is fetched only after method_8393 accepts its coordinates.
                if (level.method_8393(nextChunk.field_9181, nextChunk.field_9180)) {
                    class_2818 adjChunk = level.method_8497(nextChunk.field_9181, nextChunk.field_9180);
                    // If no data exists for the neighbour, propagation stops silently.
                    ChunkStressData adjData = ChunkStressStorage.getChunkData((class_3218) level, nextChunk);
                    if (adjData != null) {
                        // Add base disturbance to the adjacent chunk
                        adjData.addDisturbance(1.0f);
                        // Calculate its stress
                        class_2338 adjCenter = center.method_10069(adj.method_10148() * 16, 0, adj.method_10165() * 16);
                        // adjCenter is center moved 16 blocks in the same direction at the same
                        // height. For example, x=100 with an x offset of +1 becomes 116, the
                        // matching spot in the neighbour chunk.
                        float adjStress = StressManager.calculate(level, adjChunk, adjCenter, adjData);
                        // The recalculated stress is stored even when no burst follows; the
                        // branches below reset it again if the comparison passes.
                        adjData.setStress(adjStress);
                        // Check if it bursts
                        if (adjStress > adjData.getStability()) {
                            // The neighbour is only compared on stress against its stored
                            // stability. The disturbance threshold and the Gentle check are not
                            // applied here, but the water reduction is.
                            float adjProb = (float) Config.rockBurstProbability;
                            if (adjData.hasTouchedWater()) adjProb *= 0.05f;
                            if (RANDOM.nextFloat() <= adjProb) {
                                adjData.setDisturbance(0.0f);
                                adjData.setStress(0.0f);
                                // Chain burst with same effects
                                burst(level, adjChunk, adjCenter, adjData, adjStress);
                            } else {
                                // Mirrors the main path: a failed roll still clears the
                                // neighbour's stress and disturbance.
                                adjData.setDisturbance(0.0f);
                                adjData.setStress(0.0f);
                            }
                        }
                    }
                }
            }

            // True means the roll passed, whether or not any block was actually removed.
            return true;
        }
        return false;
    }

    private static boolean hasWaterNeighbor(class_1937 level, class_2338 pos) {
        // Walks the 27 positions of the 3x3x3 box centred on pos, including pos itself, and stops
        // at the first one whose method_8316 result is not method_15769.
        for (class_2338 p : class_2338.method_10097(
                pos.method_10069(-1, -1, -1), pos.method_10069(1, 1, 1))) {
            if (!level.method_8316(p).method_15769()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Executes the rock burst: destroys blocks radially, launches
     * them as falling blocks, and applies effects + damage.
     */
    private static void burst(class_1937 level, class_2818 chunk,
                              class_2338 center, ChunkStressData data, float stressAtTrigger) {
        // Client-side calls return at once; every block change and entity spawn below needs the
        // server level.
        if (!(level instanceof class_3218 serverLevel)) {
            return;
        }

        // Scale burst strength with stress level (stronger stress = more powerful burst)
        float stressScale = Math.max(1.0f, stressAtTrigger / DEFAULT_STABILITY);
        // stressScale is clamped to the range 1 to 3. Stress 100 gives 2.5, stress 200 gives 5 and
        // is capped at 3, and stress 30 gives 0.75 and is raised to 1.
        stressScale = Math.min(3.0f, stressScale);

        // Gentle I (level 1) / II (level 2) reduce burst intensity for players nearby
        class_238 burstArea = new class_238(center).method_1014(4.0);
        List<class_3222> nearbyPlayers = level.method_18467(class_3222.class, burstArea);
        // The highest Gentle level among nearby players governs ejection for the whole burst, so
        // one player with Gentle II halves the blocks removed for everyone.
        int maxGentleLevel = 0;
        for (class_3222 p : nearbyPlayers) {
            int gentleLevel = getGentleArmorLevel(p);
            if (gentleLevel > maxGentleLevel) maxGentleLevel = gentleLevel;
        }
        float blockScale = gentleBlockScale(maxGentleLevel);

        // A centre with at most two open neighbours counts as narrow. For example, a centre walled
        // on four sides and open only above and below gives 2. Open neighbours in the
        // player-placed set do not count.
        int exposedFacesCenter = countExposedFaces(serverLevel, center, data);
        boolean isNarrowMine = exposedFacesCenter <= 2;

        boolean anyDestroyed = false;
        int cx = center.method_10263();
        int cy = center.method_10264();
        int cz = center.method_10260();
        int r2 = BURST_RADIUS * BURST_RADIUS;

        // Eject eligible blocks within the sphere, skipping player-placed ones
        for (int dx = -BURST_RADIUS; dx <= BURST_RADIUS; dx++) {
            for (int dy = -BURST_RADIUS; dy <= BURST_RADIUS; dy++) {
                for (int dz = -BURST_RADIUS; dz <= BURST_RADIUS; dz++) {
                    // Skips the cube's corners. The offset (2,2,1) gives 9 and is kept; (2,2,2)
                    // gives 12 and is skipped.
                    if (dx * dx + dy * dy + dz * dz > r2) continue;
                    class_2338 pos = new class_2338(cx + dx, cy + dy, cz + dz);
                    // Player-placed blocks are matched by the packed long from method_10063, so
                    // they are never removed or launched.
                    if (data.getPlayerPlacedBlocks().contains(pos.method_10063())) continue;

                    class_2680 state = level.method_8320(pos);
                    if (shouldEject(state, level, pos)) {
                        // Gentle mitigation: probabilistically skip destroying this block
                        if (blockScale <= 0.0f) continue;
                        // At a scale of 0.75, a block survives when the roll exceeds 0.75, which
                        // is about one block in four.
                        if (RANDOM.nextFloat() > blockScale) continue;

                        // This is set before the narrow-mine branch, so a buried block that is
                        // only cleared still counts as destroyed.
                        anyDestroyed = true;

                        if (isNarrowMine) {
                            // Check whether this block has an exposed face (not buried)
                            class_2350 exposedDir = findExposedDirection(serverLevel, pos, data);
                            // No open neighbour means there is no direction to throw the block, so
                            // it is removed without spawning an entity.
                            if (exposedDir == null) {
                                // Buried in rock — destroy without launching
                                level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                                // Find the nearest non-air block above to launch instead
                                for (int up = 1; up <= 4; up++) {
                                    // Looks at most 4 blocks up. The loop breaks at the first
                                    // non-air block whether or not that block is ejectable, so a
                                    // non-ejectable block shields the blocks above it.
                                    class_2338 above = pos.method_10086(up);
                                    if (!level.method_8320(above).method_26215()) {
                                        class_2680 aboveState = level.method_8320(above);
                                        if (shouldEject(aboveState, level, above)) {
                                            level.method_8652(above, class_2246.field_10124.method_9564(), 3);
                                            class_1540 fallingBlock =
                                                    class_1540.method_40005(serverLevel, above, aboveState);
                                            // The block gets no sideways push, only an upward
                                            // speed between 0.05 and 0.25.
                                            fallingBlock.method_18800(0, RANDOM.nextDouble() * 0.2 + 0.05, 0);
                                        }
                                        break;
                                    }
                                }
                                // pos has already been cleared, so the launch code below must be
                                // skipped.
                                continue;
                            }
                            level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                            class_1540 fallingBlock =
                                    class_1540.method_40005(serverLevel, pos, state);
                            // The push follows the first open direction that findExposedDirection
                            // finds. If that direction is vertical, its x and z offsets are 0, so
                            // the block only gets the random upward speed of 0.1 to 0.4.
                            double motionX = exposedDir.method_10148() * 0.3 * stressScale;
                            double motionY = 0.1 + RANDOM.nextDouble() * 0.3;
                            double motionZ = exposedDir.method_10165() * 0.3 * stressScale;
                            fallingBlock.method_18800(motionX, motionY, motionZ);
                        } else {
                            // Open space: launch radially outward
                            level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                            class_1540 fallingBlock =
                                    class_1540.method_40005(serverLevel, pos, state);
                            double dx0 = pos.method_10263() - cx;
                            double dz0 = pos.method_10260() - cz;
                            // The floor of 1 avoids dividing by zero for blocks directly above or
                            // below the centre, which get no sideways motion. A block at dx=3,
                            // dz=0 moves along +x at 0.4 to 0.9 times stressScale.
                            double len = Math.max(1, Math.sqrt(dx0 * dx0 + dz0 * dz0));
                            double motionX = dx0 / len * (0.4 + RANDOM.nextDouble() * 0.5) * stressScale;
                            // The upward speed ranges from 0.3 to 0.9, multiplied by stressScale,
                            // so a stressScale of 3 gives up to 2.7.
                            double motionY = (RANDOM.nextDouble() * 0.6 + 0.3) * stressScale;
                            double motionZ = dz0 / len * (0.4 + RANDOM.nextDouble() * 0.5) * stressScale;
                            fallingBlock.method_18800(motionX, motionY, motionZ);
                        }
                    }
                }
            }
        }

        // Effects and damage need at least one removed block, so a burst that removes nothing is
        // silent and harmless.
        if (anyDestroyed) {
            if (isNarrowMine) {
                spawnCollapseEffects(serverLevel, center, stressScale);
            } else {
                spawnExplosionEffects(serverLevel, center, stressScale);
            }

            damageAndBuryPlayers(serverLevel, center, isNarrowMine, stressScale, data, maxGentleLevel);
        }
    }

    /**
     * Looks up the "gentle" enchantment in the registry and returns its level
     * on the player's equipment, or 0 if the enchantment is not registered.
     */
    static int getGentleArmorLevel(class_3222 player) {
        // The registry is looked up on every call; if GENTLE is not found, the Optional is empty
        // and the method returns 0.
        class_7225.class_7226<class_1887> lookup = player.method_37908().method_30349()
                .method_46762(class_7924.field_41265);
        class_6880.class_6883<class_1887> gentle = lookup.method_46746(ModEnchantments.GENTLE).orElse(null);
        if (gentle == null) {
            return 0;
        }
        return class_1890.method_8203(gentle, player);
    }

    /**
     * Returns a random-check scale factor for block ejection based on Gentle level.
     * Gentle I: 0.75f → 75% chance each block is ejected
     * Gentle II: 0.50f → 50% chance each block is ejected
     * Gentle III or higher: 0.0f → no blocks ejected
     */
    private static float gentleBlockScale(int gentleLevel) {
        // The default branch covers every value outside 0 to 2, including negative ones, and gives
        // 0.
        return switch (gentleLevel) {
            case 0 -> 1.0f;   // no gentle — all blocks eligible
            case 1 -> 0.75f;  // Gentle I — 75% chance
            case 2 -> 0.5f;   // Gentle II — 50% chance
            default -> 0.0f;  // Gentle III — no blocks
        };
    }

    /**
     * Returns a damage scale factor based on Gentle level.
     * Gentle I: 50% of damage, Gentle II: 25% of damage, Gentle III: immunity.
     */
    private static float gentleDamageScale(int gentleLevel) {
        return switch (gentleLevel) {
            case 0 -> 1.0f;   // no gentle
            case 1 -> 0.5f;   // Gentle I — 50% of normal damage
            case 2 -> 0.25f;  // Gentle II — 25% of normal damage
            default -> 0.0f;  // Gentle III — immunity
        };
    }

    private static void damageAndBuryPlayers(class_3218 level, class_2338 center, boolean isNarrowMine, float stressScale, ChunkStressData data, int maxGentleLevel) {
        class_238 area = new class_238(center).method_1014(4.0);
        for (class_3222 player : level.method_18467(class_3222.class, area)) {
            // Unlike burst, this method uses each player's own Gentle level rather than the
            // burst-wide maximum.
            if (player.method_7325()) continue;

            int gentleLevel = getGentleArmorLevel(player);

            // Gentle III (level 3): player is immune to rock burst damage — no effect at all
            if (gentleLevel >= 3) {
                continue;
            }

            // Collapse effect only in wide open spaces where ceiling is exposed
            if (!isNarrowMine && isOpenCeilingAbove(level, player)) {
                // In a wide burst, a player with no ejectable block in the 5x5 column above takes
                // the collapse path. It applies its own damage, and continue skips the
                // stress-scaled damage and the burial below.
                collapseUnderPlayer(level, player, data, gentleLevel);
                continue;
            }

            // A player counts as moving when the velocity measure from method_37268 exceeds 0.005.
            // This only chooses the damage type, not the amount.
            boolean isMoving = player.method_18798().method_37268() > 0.005;
            class_5321<class_8110> damageTypeKey;
            // A narrow burst always uses the narrow type, whether or not the player is moving.
            if (isNarrowMine) {
                damageTypeKey = ModDamageTypes.ROCK_BURST_NARROW;
            } else if (isMoving) {
                damageTypeKey = ModDamageTypes.ROCK_BURST_MOVING;
            } else {
                damageTypeKey = ModDamageTypes.ROCK_BURST_STILL;
            }
            class_1282 customSource = level.method_48963().method_48795(damageTypeKey);

            float damage = 16.0f * stressScale;
            // Damage is 16 × stressScale, capped at 40: a scale of 2 gives 32, and a scale of 3
            // gives 48, which is capped to 40.
            damage = Math.min(40.0f, damage);
            // Progressive gentle damage reduction
            damage *= gentleDamageScale(gentleLevel);
            player.method_5643(customSource, damage);

            // Bury a killed player under falling blocks (scaled by gentle level)
            if (!player.method_5805() || player.method_6032() <= 0) {
                // Only players the hit has just killed are buried under spawned rock.
                class_2338 playerPos = player.method_24515();
                int baseBuryCount = 50 + RANDOM.nextInt(30);
                int buryCount = (int) (baseBuryCount * gentleBlockScale(gentleLevel));
                buryCount = Math.max(0, buryCount);

                for (int i = 0; i < buryCount; i++) {
                    // nextInt(6)-2 gives x and z offsets from -2 to 3, and the height runs 1 to 6
                    // above, so there are 216 candidate cells. Cells can repeat, and only air
                    // cells spawn a block.
                    class_2338 dropPos = playerPos.method_10069(RANDOM.nextInt(6) - 2, 1 + RANDOM.nextInt(6), RANDOM.nextInt(6) - 2);
                    if (level.method_8320(dropPos).method_26215()) {
                        // Use random rock types for better variety
                        class_2680 rock = (RANDOM.nextBoolean() ? class_2246.field_29031 : class_2246.field_10445)
                                .method_9564();
                        class_1540.method_40005(level, dropPos, rock);
                    }
                }
            }
        }
    }

    /**
     * Checks if a player is in a wide open space (no ceiling within 10 blocks above in a 5x5 area).
     */
    private static boolean isOpenCeilingAbove(class_3218 level, class_3222 player) {
        // Checks 5x5 columns from the player's own height up to 10 blocks above, 275 positions in
        // all. Only blocks that shouldEject accepts count as a ceiling, so excluded blocks
        // overhead leave the space open.
        class_2338 base = player.method_24515();
        // Scan a 5x5 area above the player for blocks within 10 blocks height
        int minX = base.method_10263() - 2, maxX = base.method_10263() + 2;
        int minZ = base.method_10260() - 2, maxZ = base.method_10260() + 2;
        int topY = base.method_10264() + 10;

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                for (int y = base.method_10264(); y <= topY; y++) {
                    class_2680 state = level.method_8320(new class_2338(x, y, z));
                    if (shouldEject(state, level, new class_2338(x, y, z))) {
                        return false; // ceiling found
                    }
                }
            }
        }
        return true; // open above — counts as open space
    }

    private static void collapseUnderPlayer(class_3218 level, class_3222 player, ChunkStressData data, int gentleLevel) {
        // Uses its own configured chance, reduced to 5% by the water flag just as burst chances
        // are, and tolerates null data.
        float baseProb = (float) Config.narrowCollapseProbability;
        if (data != null && data.hasTouchedWater()) {
            baseProb *= 0.05f;
        }
        if (RANDOM.nextFloat() < baseProb) {
            class_2338 feet = player.method_24515().method_10074();
            int depth = 1 + RANDOM.nextInt(3);

            // Removes 1 to 3 blocks below the feet, scaled by Gentle. For example, a depth of 3
            // with Gentle II gives ceil(1.5)=2, and the floor of 1 means at least one block is
            // attempted.
            int actualDepth = (int) Math.ceil(depth * gentleBlockScale(gentleLevel));
            actualDepth = Math.max(1, actualDepth);
            for (int i = 0; i < actualDepth; i++) {
                class_2338 below = feet.method_10087(i);
                class_2680 state = level.method_8320(below);
                // Positions that fail shouldEject are left in place, but the loop still continues
                // downward past them.
                if (shouldEject(state, level, below)) {
                    level.method_8652(below, class_2246.field_10124.method_9564(), 3);
                }
            }
        }

        if (!player.method_7337() && !player.method_7325()) {
            // Scale collapse damage by Gentle level
            float collapseDamage = 16.0f * gentleDamageScale(gentleLevel);
            player.method_5643(level.method_48963().method_48795(ModDamageTypes.ROCK_BURST_STILL), collapseDamage);
        }

        if (gentleLevel < 3) {
            int cornerCount = gentleLevel == 2 ? 2 : gentleLevel == 1 ? 3 : 4;
            // Corners are visited in the order (-1,-1), (-1,1), (1,-1), (1,1). A count of 3 drops
            // the last corner, and a count of 2 keeps only the two corners with ox=-1.
            int[] corners = {-1, 1};
            int cornerIdx = 0;
            for (int ox : corners) {
                for (int oz : corners) {
                    if (cornerIdx >= cornerCount) break;
                    cornerIdx++;
                    // Each rock starts 3 blocks out diagonally and 1 block up, and spawns only if
                    // that cell is air.
                    class_2338 from = player.method_24515().method_10069(ox * 3, 1, oz * 3);
                    if (level.method_8320(from).method_26215()) {
                        class_2680 rock = (RANDOM.nextBoolean() ? class_2246.field_29031 : class_2246.field_10445)
                                .method_9564();
                        class_1540 fallingBlock =
                                class_1540.method_40005(level, from, rock);
                        // Negating the offsets pushes each rock back toward the player at 0.4 per
                        // horizontal axis.
                        double mx = -ox * 0.4;
                        double mz = -oz * 0.4;
                        fallingBlock.method_18800(mx, 0.1 + RANDOM.nextDouble() * 0.3, mz);
                    }
                }
                // The inner break only leaves the z loop, so this second check is what stops the x
                // loop once the count is reached.
                if (cornerIdx >= cornerCount) break;
            }
        }
    }

    /**
     * Returns the first direction in method_10093's values() order whose neighbour is air and not
     * player-placed, or null if there is none. This order decides the throw direction when several
     * faces are open.
     */
    private static class_2350 findExposedDirection(class_3218 level, class_2338 pos, ChunkStressData data) {
        for (class_2350 dir : class_2350.values()) {
            class_2338 neighbor = pos.method_10093(dir);
            if (!data.getPlayerPlacedBlocks().contains(neighbor.method_10063())) {
                if (level.method_8320(neighbor).method_26215()) {
                    return dir;
                }
            }
        }
        return null;
    }

    private static int countExposedFaces(class_3218 level, class_2338 pos, ChunkStressData data) {
        // Counts the same open faces that findExposedDirection would accept, from 0 to 6.
        int count = 0;
        for (class_2350 dir : class_2350.values()) {
            class_2338 neighbor = pos.method_10093(dir);
            if (!data.getPlayerPlacedBlocks().contains(neighbor.method_10063())) {
                if (level.method_8320(neighbor).method_26215()) {
                    count++;
                }
            }
        }
        return count;
    }

    private static boolean shouldEject(class_2680 state, class_1922 level, class_2338 pos) {
        // A state must pass method_26216 at pos before the exclusion checks below are applied.
        if (!state.method_26216(level, pos)) return false;
        // Blacklist of excluded blocks and block types
        class_2248 block = state.method_26204();
        if (block == class_2246.field_9987) return false;
        if (block == class_2246.field_38420) return false;
        if (block == class_2246.field_10540) return false;
        if (block == class_2246.field_10398) return false;
        if (block == class_2246.field_22108) return false;
        if (block instanceof class_2397) return false;
        if (block instanceof class_2420) return false;
        return true;
    }

    /**
     * Spawns collapse particle and sound effects for a narrow mine cave-in.
     */
    private static void spawnCollapseEffects(class_3218 level, class_2338 center, float stressScale) {
        // The 0.5 offsets centre the particles on the block.
        double x = center.method_10263() + 0.5;
        double y = center.method_10264() + 0.5;
        double z = center.method_10260() + 0.5;
        // Large dust cloud from ceiling collapse
        int count = (int) (300 * stressScale);
        // The particle count scales with strength: 300 at stressScale 1 and 900 at stressScale 3.
        level.method_14199(class_2398.field_11203, x, y, z, count, 2.5, 2.5, 2.5, 0.15);
        // Debris particles falling
        level.method_14199(new class_2388(
                class_2398.field_11217, class_2246.field_29031.method_9564()),
                x, y, z, (int)(100 * stressScale), 1.5, 1.5, 1.5, 0.2);
        // Collapse sound
        level.method_8396(null, center, class_3417.field_15026,
                class_3419.field_15245, 2.0f * stressScale,
                0.5f + RANDOM.nextFloat() * 0.2f);
    }

    /**
     * Spawns particle effects and an explosion for the rock burst.
     */
    private static void spawnExplosionEffects(class_3218 level, class_2338 center, float stressScale) {
        double x = center.method_10263() + 0.5;
        double y = center.method_10264() + 0.5;
        double z = center.method_10260() + 0.5;
        // There are 200 puff and 150 debris particles per unit of stressScale.
        level.method_14199(class_2398.field_11203, x, y, z, (int)(200 * stressScale), 3.0, 3.0, 3.0, 0.2);
        level.method_14199(new class_2388(
                class_2398.field_11217, class_2246.field_10445.method_9564()),
                x, y, z, (int)(150 * stressScale), 2.0, 2.0, 2.0, 0.4);
        // Explosion power is 3 × stressScale, so it ranges from 3 to 9, and the explosion has no
        // source entity.
        level.method_8437(null, x, y, z, 3.0f * stressScale, class_1937.class_7867.field_40888);
    }

}
