/*
 * Checks, with bursts off, the disturbance added by walking and that a player who rejoins is sent
 * the stress again.
 */
package com.cynolia.strata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WalkingTest {
    private static Main game;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("walking", "{\"rockBurstProbability\": 0.0}");
    }

    @Test
    void everyFourBlocksWalkedDisturbsTheChunk() throws Exception {
        TestGame.run(game, "break 8 60 8", "tick 1");
        float before = TestGame.data(game, 0, 0).getDisturbance();
        // Three blocks from x 8 add nothing, and the fourth, reached by the next move, adds 0.5,
        // so the walked distance carries over between moves.
        TestGame.run(game, "goto 11 64 8", "tick 1");
        assertEquals(before, TestGame.data(game, 0, 0).getDisturbance());
        TestGame.run(game, "goto 12 64 8", "tick 1");
        assertEquals(before + 0.5f, TestGame.data(game, 0, 0).getDisturbance(), 1e-6);
    }

    @Test
    void playerWhoLeavesAndJoinsIsSentTheStressAfresh() throws Exception {
        TestGame.run(game, "break 8 60 9", "tick 25", "leave");
        // Leaving empties the entry. After join and a tick the server's value is back.
        assertEquals(-1f, ClientStressCache.getStress(0, 0));
        TestGame.run(game, "join", "tick 1");
        assertEquals(TestGame.data(game, 0, 0).getStress(), ClientStressCache.getStress(0, 0));
    }
}
