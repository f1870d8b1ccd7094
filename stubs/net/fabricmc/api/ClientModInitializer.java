// Stand-in of Fabric Loader, written from Strata's callers: the client entrypoint.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
