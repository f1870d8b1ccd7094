/*
 * Tests the gentle enchantment with rockBurstProbability 1.0, so any burst that is not stopped
 * lands. It covers the enchantment in the main hand, on the feet while walking and on the chest
 * during a burst, and checks that all three burst damage types have death text.
 */
package com.cynolia.strata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GentleTest {
    private static Main game;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("gentle", "{\"rockBurstProbability\": 1.0}");
    }

    @BeforeEach
    void takeOffEnchantments() {
        // The tests share one player, so levels left on a slot by an earlier test are removed
        // first.
        game.player.equipment.clear();
    }

    @Test
    void breakingWithAGentlePickaxeAddsNoDisturbance() throws Exception {
        TestGame.run(game, "enchant mainhand strata:gentle 1", "break 8 -40 40");
        assertEquals(0f, TestGame.data(game, 0, 2).getDisturbance());
    }

    @Test
    void gentleArmourSoftensWalking() throws Exception {
        TestGame.run(game, "break 40 60 8", "goto 40 64 8", "tick 2", "enchant feet gentle 2");
        float before = TestGame.data(game, 2, 0).getDisturbance();
        // Four blocks walked with gentle 2 add 0.25, half the 0.5 that WalkingTest sees with no
        // enchantment. At gentle 3 the same walk adds nothing.
        TestGame.run(game, "goto 44 64 8", "tick 1");
        assertEquals(before + 0.25f, TestGame.data(game, 2, 0).getDisturbance(), 1e-6);

        TestGame.run(game, "tick 1", "enchant feet gentle 3");
        before = TestGame.data(game, 2, 0).getDisturbance();
        TestGame.run(game, "goto 40 64 8", "tick 1");
        assertEquals(before, TestGame.data(game, 2, 0).getDisturbance());
    }

    @Test
    void gentleThreeStopsABurstAndGentleOneHalvesItsDamage() throws Exception {
        TestGame.run(game, "goto 8 -40 -24", "tick 1", "fill 4 -41 -28 12 -38 -20 air",
                "break 8 -42 -24", "break 9 -42 -24", "enchant chest gentle 3", "tick 1");
        float stress = TestGame.data(game, 0, -2).getStress();
        // 60 is the deep depth band (StressTest gives 60 at y -33), the 2 comes from the two
        // breaks, and one tick of decay takes 0.0005. With chest gentle 3 the player keeps all 20
        // health.
        assertEquals(60f + 2f - 0.0005f, stress, 1e-3);
        assertEquals(20f, game.player.method_6032());

        // one more break and a tick later: stress + 1 (decayed a tick); narrow-mine damage 16 x stress / 40, halved
        TestGame.run(game, "enchant chest gentle 0", "break 10 -42 -24", "enchant chest gentle 1", "tick 1");
        assertEquals(0f, TestGame.data(game, 0, -2).getStress());
        // Worked through: stress 61.9995 becomes 62.999, and 16 x 62.999 / 40 is about 25.2.
        // Halved that is about 12.6, which leaves about 7.4 health, while the burst drops the
        // stress to 0.
        assertEquals(20f - 16f * (stress + 1f - 0.0005f) / 40f * 0.5f, game.player.method_6032(), 1e-3);
    }

    @Test
    void damageTypesExistAndNameTheDeath() {
        for (var key : List.of(ModDamageTypes.ROCK_BURST_MOVING, ModDamageTypes.ROCK_BURST_STILL, ModDamageTypes.ROCK_BURST_NARROW)) {
            class_1282 source = TestGame.world(game).method_48963().method_48795(key);
            String deathKey = "death.attack." + source.type().value().msgId();
            // A translation equal to the key itself would mean the damage type has no death text.
            assertNotEquals(deathKey, MinecraftServer.translate(deathKey, "Player"));
        }
    }
}
