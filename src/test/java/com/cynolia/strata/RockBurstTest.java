/*
 * Tests bursts with rockBurstProbability 1.0: one seeded burst and what it leaves behind, and
 * cases where no burst fires.
 */
package com.cynolia.strata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Random;

import net.minecraft.class_1540;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RockBurstTest {
    private static Main game;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("burst", "{\"rockBurstProbability\": 1.0}");
    }

    @Test
    void burstThrowsRockHurtsThePlayerAndChainsToANeighbour() throws Exception {
        // a seed whose rolls chain the burst east, into chunk [1, 0]
        Field random = RockBurstManager.class.getDeclaredField("RANDOM");
        random.setAccessible(true);
        ((Random) random.get(null)).setSeed(30);
        // The fill opens a cavity above y -42 around the player, and the two breaks under it
        // supply the disturbance before the final tick.
        TestGame.run(game, "goto 8 -40 8", "tick 1", "fill 4 -41 4 12 -38 12 air", "break 8 -42 8", "break 9 -42 8", "tick 1");
        ChunkStressData data = TestGame.data(game, 0, 0);
        // The burst resets both stress and disturbance to 0, and its damage takes all 20 health.
        assertEquals(0f, data.getStress());
        assertEquals(0f, data.getDisturbance());
        assertTrue(TestGame.world(game).method_8320(new class_2338(8, -44, 8)).method_26215());
        assertFalse(TestGame.world(game).method_18467(class_1540.class, new class_238(new class_2338(8, -42, 8)).method_1014(8)).isEmpty());
        assertEquals(0f, game.player.method_6032());
        // the chained burst comes at the same depth in chunk [1, 0], 16 blocks east
        assertTrue(TestGame.world(game).method_8320(new class_2338(24, -42, 8)).method_26215());
    }

    @Test
    void noBurstBelowStabilityOrWithTooLittleDisturbance() throws Exception {
        TestGame.run(game, "break 24 10 24", "break 25 10 24", "break 24 -40 -8", "tick 2");
        // 5 is the band above y 0 and 1.6 is the two breaks at 0.8 each, less one tick of decay.
        assertEquals(5f + 1.6f - 0.0005f, TestGame.data(game, 1, 1).getStress(), 1e-3);
        assertEquals(1f - 0.0005f, TestGame.data(game, 1, -1).getDisturbance(), 1e-3);
        // Chunk [1, -1] is above DEFAULT_STABILITY yet keeps the disturbance of its one break less
        // a tick's decay, so no burst fired there.
        assertTrue(TestGame.data(game, 1, -1).getStress() > RockBurstManager.DEFAULT_STABILITY);
    }
}
