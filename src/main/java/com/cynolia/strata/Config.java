/*
 * Loads two probabilities from strata.json in the Fabric config directory into static fields, then
 * always writes the values in effect back to the file. A value outside 0..1 is ignored and the
 * current one is kept. A missing file or a read or parse failure also leaves the fields unchanged,
 * and save then rewrites the file.
 */
package com.cynolia.strata;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class Config {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("strata.json");

    public static double rockBurstProbability = 0.45;
    public static double narrowCollapseProbability = 0.25;

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                String json = Files.readString(CONFIG_PATH);
                ConfigData data = GSON.fromJson(json, ConfigData.class);

                // Gson returns null for empty input, so a blank file changes nothing and goes on
                // to save.
                if (data != null) {
                    // A key absent from the JSON keeps ConfigData's field initializer, so it falls
                    // back to the default rather than to zero.
                    if (data.rockBurstProbability >= 0.0 && data.rockBurstProbability <= 1.0) {
                        rockBurstProbability = data.rockBurstProbability;
                    }
                    if (data.narrowCollapseProbability >= 0.0 && data.narrowCollapseProbability <= 1.0) {
                        narrowCollapseProbability = data.narrowCollapseProbability;
                    }
                }
            } catch (IOException | JsonParseException e) {
                Strata.LOGGER.error("Failed to load Strata config", e);
            }
        }
        // Runs even after a failed read, so the file is rewritten with the values in effect.
        save();
    }

    public static void save() {
        try {
            ConfigData data = new ConfigData();
            data.rockBurstProbability = rockBurstProbability;
            data.narrowCollapseProbability = narrowCollapseProbability;

            Files.writeString(CONFIG_PATH, GSON.toJson(data));
        } catch (IOException e) {
            Strata.LOGGER.error("Failed to save Strata config", e);
        }
    }

    private static class ConfigData {
        public double rockBurstProbability = 0.45;
        public double narrowCollapseProbability = 0.25;
    }
}
