/*
 * Saves a world and reopens its folder with a new Main, then checks that chunk [0, 0] data, water
 * flag included, reads back with the same toString.
 */
package com.cynolia.strata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class PersistenceTest {

    @Test
    void chunkStressIsSavedWithTheWorldAndQueuedUpdatesDropWhenItUnloads() throws Exception {
        Main game = TestGame.start("persist", "{\"rockBurstProbability\": 0.0}");
        TestGame.run(game, "break 8 60 8", "place 9 70 8", "tick 1");
        TestGame.data(game, 0, 0).setHasTouchedWater(true);
        String saved = TestGame.data(game, 0, 0).toString();
        // The break at z 24 queues chunk [0, 1] with no tick before quitting, so after the restart
        // its lastUpdate is still 0.
        TestGame.run(game, "break 8 60 24", "save", "quit");

        game = new Main(TestGame.dir("persist"));
        assertEquals(saved, TestGame.data(game, 0, 0).toString());
        assertEquals(true, TestGame.data(game, 0, 0).hasTouchedWater());
        TestGame.run(game, "tick 1");
        assertEquals(0, TestGame.data(game, 0, 1).getLastUpdate());
    }
}
