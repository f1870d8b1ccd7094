// Stand-in of Fabric API, written from Strata's callers: the event of a chunk that the client unloads.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2818;
import net.minecraft.class_638;

public final class ClientChunkEvents {
    public static final Event<Unload> CHUNK_UNLOAD = new Event<>(listeners -> (world, chunk) -> listeners.forEach(l -> l.onChunkUnload(world, chunk)));

    public interface Unload {
        void onChunkUnload(class_638 world, class_2818 chunk);
    }
}
