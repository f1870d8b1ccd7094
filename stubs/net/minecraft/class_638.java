// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: ClientWorld, only its loaded
// chunks: those within the view distance of the player; the others unload, firing Fabric's CHUNK_UNLOAD.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;

public class class_638 {
    private final Set<class_1923> loaded = new HashSet<>();

    void tick(class_1923 center) {
        Set<class_1923> now = new HashSet<>();
        for (int dx = -class_1937.VIEW_DISTANCE; dx <= class_1937.VIEW_DISTANCE; dx++)
            for (int dz = -class_1937.VIEW_DISTANCE; dz <= class_1937.VIEW_DISTANCE; dz++)
                now.add(new class_1923(center.field_9181 + dx, center.field_9180 + dz));
        for (class_1923 pos : loaded) {
            if (!now.contains(pos)) ClientChunkEvents.CHUNK_UNLOAD.invoker().onChunkUnload(this, new class_2818(pos));
        }
        loaded.clear();
        loaded.addAll(now);
    }
}
