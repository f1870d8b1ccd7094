/*
 * Drives block breaks, placements and explosions through one shared game started with
 * rockBurstProbability 0.0, so no burst resets the disturbance being read back. Each test reads
 * chunks the others leave alone, so the tests may run in any order: the first uses [0, 0], the
 * second [1, 0], [1, 1], [4, 4] and [5, 4], the third [2, 2] and the fourth [3, 0].
 */
package com.cynolia.strata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_2338;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlockEventsTest {
    private static Main game;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("blocks", "{\"rockBurstProbability\": 0.0}");
    }

    @Test
    void breakingRockAddsDisturbanceByKindAndQueuesAnUpdate() throws Exception {
        // No tick runs between these breaks, so the sums carry no decay. The rock at y -40 adds
        // 1.0, the rock at y 10 adds 0.8 for 1.8, and cobblestone filled in at y 10 adds only 0.5
        // for 2.3.
        TestGame.run(game, "break 1 -40 1");
        assertEquals(1.0f, TestGame.data(game, 0, 0).getDisturbance(), 1e-6);
        TestGame.run(game, "break 2 10 2");
        assertEquals(1.8f, TestGame.data(game, 0, 0).getDisturbance(), 1e-6);
        TestGame.run(game, "fill 3 10 3 3 10 3 cobblestone", "break 3 10 3");
        assertEquals(2.3f, TestGame.data(game, 0, 0).getDisturbance(), 1e-6);
        // The breaks queued an update for chunk [0, 0], and one tick runs it, stamping lastUpdate
        // with the world's method_8510 value.
        TestGame.run(game, "tick 1");
        assertEquals(TestGame.world(game).method_8510(), TestGame.data(game, 0, 0).getLastUpdate());
    }

    @Test
    void breakingSkipsPlayerPlacedBlocksStructuresAndSpectators() throws Exception {
        // A block the player placed and then broke adds no disturbance and is dropped from the
        // remembered set.
        TestGame.run(game, "place 17 70 1", "break 17 70 1");
        assertEquals(0f, TestGame.data(game, 1, 0).getDisturbance());
        assertTrue(TestGame.data(game, 1, 0).getPlayerPlacedBlocks().isEmpty());

        TestGame.run(game, "break 70 -40 70", "break 85 -40 70");
        assertEquals(0f, TestGame.data(game, 4, 4).getDisturbance());
        assertEquals(0f, TestGame.data(game, 5, 4).getDisturbance()); // the mineshaft starts in chunk [4, 4]

        // The flag is put back before asserting. Null means the spectator's break made no data for
        // chunk [1, 1] at all, not merely zero disturbance.
        game.player.spectator = true;
        TestGame.run(game, "break 17 -40 17");
        game.player.spectator = false;
        assertEquals(null, TestGame.data(game, 1, 1));
    }

    @Test
    void placedNaturalRockIsRememberedAndCountsAsAPillar() throws Exception {
        TestGame.run(game, "fill 33 -40 33 33 -40 33 air", "place 33 -40 33");
        ChunkStressData data = TestGame.data(game, 2, 2);
        assertTrue(data.getPlayerPlacedBlocks().contains(new class_2338(33, -40, 33).method_10063()));

        class_2338 elsewhere = new class_2338(40, -40, 40);
        var chunk = TestGame.world(game).method_8497(2, 2);
        // Clearing the remembered set raises the result for a position elsewhere in the chunk by
        // 5, so the placed block lowered the stress by 5 as a pillar.
        float withPillar = StressManager.calculate(TestGame.world(game), chunk, elsewhere, data);
        data.getPlayerPlacedBlocks().clear();
        assertEquals(5f, StressManager.calculate(TestGame.world(game), chunk, elsewhere, data) - withPillar, 1e-4);
    }

    @Test
    void explosionDisturbsEachAffectedBlockButForgetsPlayerPlacedOnes() throws Exception {
        TestGame.run(game, "fill 56 -40 8 56 -40 8 air", "place 56 -40 8", "explode 55 -40 8 2");
        ChunkStressData data = TestGame.data(game, 3, 0);
        // 7 blocks in the blast, one player-placed; the others read as air once blown: 0.5 x 1.2 each
        assertEquals(6 * 0.6f, data.getDisturbance(), 1e-4);
        assertFalse(data.getPlayerPlacedBlocks().contains(new class_2338(56, -40, 8).method_10063()));
    }
}
