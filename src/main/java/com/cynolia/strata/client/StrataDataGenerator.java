package com.cynolia.strata.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Client-side data generator entry point for Strata.
 * <p>
 * Registers no providers.
 */
@Environment(EnvType.CLIENT)
public class StrataDataGenerator implements DataGeneratorEntrypoint {

    /**
     * Left empty, so a data generation run produces nothing from this entry point.
     */
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
    }
}
