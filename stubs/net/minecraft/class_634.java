// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: ClientPlayNetworkHandler, the
// client's side of the connection to the integrated server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_634 {
    private final class_310 client;
    private final MinecraftServer server;
    private final class_3222 player;

    public class_634(class_310 client, MinecraftServer server, class_3222 player) {
        this.client = client;
        this.server = server;
        this.player = player;
    }

    /** Disconnects: the server lets the player go and the client leaves the world. */
    public void method_10839() {
        server.method_3760().remove(player);
        client.connection = null;
        client.field_1724 = null;
        client.field_1687 = null;
        System.out.println("Disconnected");
    }
}
