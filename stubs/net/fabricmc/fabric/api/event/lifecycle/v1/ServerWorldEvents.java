// Stand-in of Fabric API, written from Strata's callers: the event of a server world that unloads.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class ServerWorldEvents {
    public static final Event<Unload> UNLOAD = new Event<>(listeners -> (server, world) -> listeners.forEach(l -> l.onWorldUnload(server, world)));

    public interface Unload {
        void onWorldUnload(MinecraftServer server, class_3218 world);
    }
}
