// Stand-in of Fabric API, written from Strata's callers: the data generator handed to the entrypoint.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
