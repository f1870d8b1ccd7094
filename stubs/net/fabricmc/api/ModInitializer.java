// Stand-in of Fabric Loader, written from Strata's callers: the main entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
