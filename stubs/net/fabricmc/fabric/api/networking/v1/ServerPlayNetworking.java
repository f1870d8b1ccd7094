// Stand-in of Fabric API, written from Strata's callers: sends a payload to a player's client, encoded with its registered codec.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        class_9139<class_2540, class_8710> codec = PayloadTypeRegistry.playS2C().get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered for sending to clients");
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        ClientPlayNetworking.receive(payload.method_56479(), buf);
    }
}
