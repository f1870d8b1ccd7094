package com.cynolia.strata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
    void burstThrowsRockAndHurtsThePlayer() throws Exception {
        TestGame.run(game, "goto 8 -40 8", "tick 1", "fill 4 -41 4 12 -38 12 air", "break 8 -42 8", "break 9 -42 8", "tick 1");
        ChunkStressData data = TestGame.data(game, 0, 0);
        assertEquals(0f, data.getStress());
        assertEquals(0f, data.getDisturbance());
        assertTrue(TestGame.world(game).method_8320(new class_2338(8, -44, 8)).method_26215());
        assertFalse(TestGame.world(game).method_18467(class_1540.class, new class_238(new class_2338(8, -42, 8)).method_1014(8)).isEmpty());
        assertEquals(0f, game.player.method_6032());
    }

    @Test
    void noBurstBelowStabilityOrWithTooLittleDisturbance() throws Exception {
        TestGame.run(game, "break 24 10 24", "break 25 10 24", "break 24 -40 -8", "tick 2");
        assertEquals(5f + 1.6f - 0.0005f, TestGame.data(game, 1, 1).getStress(), 1e-3);
        assertEquals(1f - 0.0005f, TestGame.data(game, 1, -1).getDisturbance(), 1e-3);
        assertTrue(TestGame.data(game, 1, -1).getStress() > RockBurstManager.DEFAULT_STABILITY);
    }
}
