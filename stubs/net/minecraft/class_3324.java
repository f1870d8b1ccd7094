// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: PlayerManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    public void add(class_3222 player) {
        players.add(player);
        server.method_30002().add(player);
        // Prints this line; Minecraft instead broadcasts a join message to every player.
        System.out.println("Player joined the game");
    }

    public void remove(class_3222 player) {
        players.remove(player);
        server.method_30002().remove(player);
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), server);
        System.out.println("Player left the game");
    }
}
