// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: MinecraftClient. Made once per
// run; it calls the mods' main and client entrypoints, as Fabric does when the client starts.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;

    public class_1657 field_1724;
    public class_638 field_1687;
    public class_634 connection;
    public final class_340 debugHud = new class_340(this);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public class_310() {
        instance = this;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Runs the task on the client thread, at the client's next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Joins the integrated server with the player. */
    public void join(MinecraftServer server, class_3222 player) {
        server.method_3760().add(player);
        connection = new class_634(this, server, player);
        field_1724 = player;
        field_1687 = new class_638();
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (field_1687 != null) field_1687.tick(field_1724.method_31476());
    }
}
