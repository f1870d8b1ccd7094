/*
 * Checks what reaches the client: the F3 line built from ClientStressCache, and cache entries
 * dropped when a chunk unloads or the player leaves, where -1 means no entry.
 */
package com.cynolia.strata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientTest {
    private static Main game;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("client", "{\"rockBurstProbability\": 0.0}");
    }

    @Test
    void receivedStressShowsOnTheF3Screen() throws Exception {
        // Chunk [0, -3] has had no stress sent yet, so the line shows the waiting text. After a
        // break and a tick it shows the value with one decimal.
        TestGame.run(game, "goto 8 64 -40", "tick 1");
        assertTrue(game.client.debugHud.method_1835().contains("[Strata] Chunk Stress: Waiting for server..."));
        TestGame.run(game, "break 8 60 -40", "tick 1");
        assertEquals(TestGame.data(game, 0, -3).getStress(), ClientStressCache.getStress(0, -3));
        assertTrue(game.client.debugHud.method_1835().contains(String.format("[Strata] Chunk Stress: %.1f", TestGame.data(game, 0, -3).getStress())));
    }

    @Test
    void unloadedChunksAndDisconnectsDropTheCachedStress() throws Exception {
        TestGame.run(game, "goto 8 64 40", "break 8 60 40", "break 200 60 200", "tick 1");
        assertTrue(ClientStressCache.getStress(0, 2) >= 0);
        TestGame.run(game, "goto 200 64 200", "tick 1");
        assertEquals(-1f, ClientStressCache.getStress(0, 2));
        TestGame.run(game, "tick 1");
        assertTrue(ClientStressCache.getStress(12, 12) >= 0);
        // Leaving drops the value for [12, 12]. The final join brings the player back for the
        // other test if it runs after this one.
        TestGame.run(game, "leave");
        assertEquals(-1f, ClientStressCache.getStress(12, 12));
        TestGame.run(game, "join");
    }
}
