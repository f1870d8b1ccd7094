// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: PlayerEntity, with health, damage,
// death, game mode and the enchantments of its worn armour and held item by slot.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1657 extends class_1297 {
    public final Map<String, Map<class_6880<class_1887>, Integer>> equipment = new HashMap<>();
    public boolean spectator;
    public boolean creative;
    private float health = 20.0f;

    protected class_1657(class_3218 world, UUID uuid, class_243 pos) {
        super(world, uuid, pos);
    }

    public boolean method_7325() { return spectator; }
    public boolean method_7337() { return creative; }
    public boolean method_5805() { return health > 0; }
    public float method_6032() { return health; }

    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805() || spectator || creative) return false;
        health = Math.max(0, health - amount);
        String type = source.type().value().msgId();
        System.out.printf("Player hurt by %s: %.1f damage, health %.1f%n", type, amount, health);
        if (health <= 0) System.out.println(MinecraftServer.translate("death.attack." + type, "Player"));
        return true;
    }
}
