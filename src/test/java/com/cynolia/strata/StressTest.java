/*
 * Checks, with bursts off, how StressManager and ChunkStressData derive stress: the depth bands,
 * the open span under a position, linear decay of disturbance, and the tick update that stores,
 * stamps and sends a chunk's stress, at most five chunks a tick.
 */
package com.cynolia.strata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_2338;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StressTest {
    private static Main game;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("stress", "{\"rockBurstProbability\": 0.0}");
    }

    @Test
    void updateComputesSavesAndSendsTheChunkStress() throws Exception {
        TestGame.run(game, "break 8 10 8", "tick 1");
        ChunkStressData data = TestGame.data(game, 0, 0);
        long time = TestGame.world(game).method_8510();
        // depth above y 0 (5) + no open span (solid rock below) + the break's disturbance, decayed since the world began
        assertEquals(5f + 0.8f - 0.0005f * time, data.getStress(), 1e-4);
        assertEquals(time, data.getLastUpdate());
        assertEquals(data.getStress(), ClientStressCache.getStress(0, 0));
    }

    @Test
    void atMostFiveChunksAreUpdatedATick() throws Exception {
        // x = 16 chunkX + 3 gives -29, -13, 3, 19 and 35, one block in each of chunks -2 to 2 of
        // row z 2. Two more are queued in row -2 after them.
        for (int chunkX = -2; chunkX <= 2; chunkX++) TestGame.run(game, "break " + (chunkX * 16 + 3) + " 20 40");
        TestGame.run(game, "break 3 20 -24", "break 19 20 -24", "tick 1");
        long time = TestGame.world(game).method_8510();
        int updated = 0;
        for (int chunkX = -2; chunkX <= 2; chunkX++) if (TestGame.data(game, chunkX, 2).getLastUpdate() == time) updated++;
        // The five queued first are updated this tick. [0, -2] waits, and the next tick reaches
        // [1, -2].
        assertEquals(5, updated);
        assertEquals(0, TestGame.data(game, 0, -2).getLastUpdate());
        TestGame.run(game, "tick 1");
        assertEquals(time + 1, TestGame.data(game, 1, -2).getLastUpdate());
    }

    @Test
    void depthBands() {
        // Bands: y 1 gives 5, y 0 down to -32 gives 30, and y -33 gives 60.
        assertEquals(5f, StressManager.depthFactor(1));
        assertEquals(30f, StressManager.depthFactor(0));
        assertEquals(30f, StressManager.depthFactor(-32));
        assertEquals(60f, StressManager.depthFactor(-33));
    }

    @Test
    void openSpanIsAnOverhangAndPlayerPlacedBlocksAreNoSupport() throws Exception {
        TestGame.run(game, "fill 20 27 20 24 60 24 air", "place 22 43 22");
        class_2338 pos = new class_2338(22, 44, 22);
        ChunkStressData data = TestGame.data(game, 1, 1);
        // 16 blocks below sampled, the placed one skipped: no support; 5 of 6 faces open (the placed one not counted)
        float span = StressManager.spanFactor(TestGame.world(game), TestGame.world(game).method_8497(1, 1), pos, data);
        // About 16.67 comes from the open faces, plus 35 for no support below, about 51.67 in all.
        assertEquals(5f / 6f * 20f + 35f, span, 1e-4);
    }

    @Test
    void disturbanceDecaysWithTheTicksSinceTheLastUpdate() {
        ChunkStressData data = new ChunkStressData();
        data.setDisturbance(1f);
        data.setLastUpdate(100);
        data.decayDisturbance(100, 0.0005f);
        assertEquals(1f, data.getDisturbance());
        // From lastUpdate 100 to 300 is 200 ticks x 0.0005 = 0.1 taken off. At 10 000 the loss
        // exceeds what is left, and the value stops at 0 rather than going below.
        data.decayDisturbance(300, 0.0005f);
        assertEquals(0.9f, data.getDisturbance(), 1e-6);
        data.decayDisturbance(10_000, 0.0005f);
        assertEquals(0f, data.getDisturbance());
    }
}
