package com.cynolia.strata;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.class_1923;
import net.minecraft.class_3218;
import net.minecraft.client.main.Main;

/** Starts the stand-in game as the start command does: the loader, the mod's mixins, then a singleplayer world. */
final class TestGame {
    static Path dir(String name) {
        // The path is relative to the working directory.
        return Path.of("target", "test-games", name);
    }

    /** A new game folder (with strata.json, when given) and its world. Each test class runs in a JVM of its own. */
    static Main start(String name, String strataJson) throws Exception {
        Path dir = dir(name);
        // Deepest paths go first, so each folder is empty when it is deleted.
        if (Files.exists(dir)) {
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path file : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(file);
            }
        }
        // Without JSON no config file exists, and starting writes the defaults.
        if (strataJson != null) {
            Files.createDirectories(dir.resolve("config"));
            Files.writeString(dir.resolve("config/strata.json"), strataJson);
        }
        KnotClient.init(dir);
        return new Main(dir);
    }

    static ChunkStressData data(Main game, int chunkX, int chunkZ) {
        // Gives null for a chunk with no data yet, as the spectator test shows.
        return ChunkStressStorage.getChunkDataReadOnly(game.server.method_30002(), new class_1923(chunkX, chunkZ));
    }

    static class_3218 world(Main game) {
        return game.server.method_30002();
    }

    static void run(Main game, String... commands) throws IOException {
        // Commands run in order, and one that throws stops the rest.
        for (String command : commands) game.command(command);
    }
}
