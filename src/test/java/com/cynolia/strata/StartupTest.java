/*
 * Starts without a strata.json so the defaults are written. It then checks that Config.load
 * refuses a value outside 0 to 1 or a whole unreadable file, keeps the last good values and writes
 * them back, and that exactly one datagen entrypoint is listed and runs.
 */
package com.cynolia.strata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartupTest {

    @BeforeAll
    static void start() throws Exception {
        TestGame.start("startup", null);
    }

    @Test
    void startWritesDefaultsThenSettingsOutsideZeroToOneOrUnreadableAreIgnored() throws Exception {
        Path file = TestGame.dir("startup").resolve("config/strata.json");
        assertTrue(Files.readString(file).contains("\"rockBurstProbability\": 0.45"));

        // 1.5 is refused so 0.45 stays, 0.1 is taken, and the file is rewritten with 0.45.
        Files.writeString(file, "{\"rockBurstProbability\": 1.5, \"narrowCollapseProbability\": 0.1}");
        Config.load();
        assertEquals(0.45, Config.rockBurstProbability);
        assertEquals(0.1, Config.narrowCollapseProbability);
        assertTrue(Files.readString(file).contains("\"rockBurstProbability\": 0.45"));

        // Cut-off JSON is ignored whole: 0.2 is not taken, and 0.1 stays and is written back.
        Files.writeString(file, "{\"narrowCollapseProbability\": 0.2,");
        Config.load();
        assertEquals(0.1, Config.narrowCollapseProbability);
        assertTrue(Files.readString(file).contains("\"narrowCollapseProbability\": 0.1"));
    }

    @Test
    void dataGeneratorIsListedAndRegistersNothing() {
        var generators = FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class);
        assertEquals(1, generators.size());
        // Passing means only that this call returns without throwing.
        generators.get(0).onInitializeDataGenerator(new FabricDataGenerator());
    }
}
