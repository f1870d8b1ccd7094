// Stand-in of Minecraft 1.21.1: the game in singleplayer, the integrated server and the client in one JVM, as Fabric
// runs a mod. It reads the player's commands from standard input, one a line, each going through the game's classes.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Unlike the game's Main, which opens a window and plays through it, this stub renders nothing and
 * takes text commands from standard input, one per line.
 */
public class Main {
    private static final String USAGE = "usage: break x y z | place x y z [block] | explode x y z power | fill x1 y1 z1 x2 y2 z2 block"
            + " | goto x y z | tick [n] | enchant head|chest|legs|feet|mainhand enchantment level | leave | join | f3 | save | quit";
    private static final List<String> SLOTS = List.of("head", "chest", "legs", "feet", "mainhand");

    public final class_310 client;
    public final MinecraftServer server;
    public final class_3222 player;

    /** Opens the singleplayer world of the game folder and joins it; the client is made on the first open. */
    public Main(Path gameDir) {
        client = class_310.method_1551() != null ? class_310.method_1551() : new class_310();
        server = new MinecraftServer(gameDir.resolve("saves").resolve("world"));
        // The player always joins at the fixed point 8.5, 64, 8.5, not at a saved position or the
        // world spawn as in the game.
        player = new class_3222(server.method_30002(), UUID.nameUUIDFromBytes("Player".getBytes()), new class_243(8.5, 64, 8.5));
        client.join(server, player);
    }

    public static void main(String[] args) throws IOException {
        Main game = new Main(FabricLoader.getInstance().getGameDir());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank() && !game.command(line)) return;
        }
        game.command("quit");
    }

    /** Runs one command; false once the game has quit. */
    public boolean command(String line) throws IOException {
        String[] a = line.trim().split("\\s+");
        class_3218 world = server.method_30002();
        try {
            switch (a[0]) {
                case "break" -> player.field_13974.method_14266(pos(a, 1));
                case "place" -> {
                    class_1269 result = new class_1747(block(a.length > 4 ? a[4] : "stone")).method_7712(new class_1750(world, player, pos(a, 1)));
                    if (result == class_1269.field_5814) System.out.println("cannot place there");
                }
                case "explode" -> world.method_8437(null, i(a, 1) + 0.5, i(a, 2) + 0.5, i(a, 3) + 0.5,
                        Float.parseFloat(a[4]), class_1937.class_7867.field_40888);
                case "fill" -> {
                    class_2680 state = block(a[7]).method_9564();
                    int count = 0;
                    for (class_2338 pos : class_2338.method_10097(pos(a, 1), pos(a, 4))) {
                        world.set(pos, state);
                        count++;
                    }
                    System.out.println("filled " + count + " blocks with " + state);
                }
                case "goto" -> {
                    class_243 to = new class_243(i(a, 1) + 0.5, i(a, 2), i(a, 3) + 0.5);
                    player.method_18800(to.x() - player.pos.x(), to.y() - player.pos.y(), to.z() - player.pos.z());
                    player.pos = to;
                }
                case "tick" -> {
                    for (int n = a.length > 1 ? Integer.parseInt(a[1]) : 1; n > 0; n--) {
                        server.tick();
                        client.tick();
                    }
                }
                case "enchant" -> enchant(a[1], a[2], Integer.parseInt(a[3]));
                case "leave" -> {
                    if (client.connection == null) System.out.println("not connected");
                    else client.connection.method_10839();
                }
                case "join" -> {
                    if (client.connection != null) System.out.println("already connected");
                    else client.join(server, player);
                }
                case "f3" -> client.debugHud.method_1835().forEach(System.out::println);
                case "save" -> server.save();
                case "quit" -> {
                    if (client.connection != null) client.connection.method_10839();
                    server.stop();
                    return false;
                }
                default -> System.out.println(USAGE);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println(USAGE);
        }
        return true;
    }

    private void enchant(String slot, String name, int level) {
        Optional<class_5321<class_1887>> key = server.method_30002().method_30349().method_46762(class_7924.field_41265)
                .method_42017().filter(k -> k.value().toString().equals(name) || k.value().path().equals(name)).findFirst();
        if (!SLOTS.contains(slot) || key.isEmpty()) {
            System.out.println("unknown " + (key.isEmpty() ? "enchantment: " + name : "slot: " + slot));
            return;
        }
        var entry = server.method_30002().method_30349().method_46762(class_7924.field_41265).method_46746(key.get()).orElseThrow();
        // Enchantments go into a per-slot map on the player instead of onto item stacks as in the
        // game, and a level of zero or less removes one.
        if (level > 0) player.equipment.computeIfAbsent(slot, s -> new HashMap<>()).put(entry, level);
        else player.equipment.getOrDefault(slot, new HashMap<>()).remove(entry);
        System.out.println("Player's " + slot + ": " + key.get().value() + " " + level);
    }

    private static int i(String[] a, int index) {
        return Integer.parseInt(a[index]);
    }

    private static class_2338 pos(String[] a, int index) {
        return new class_2338(i(a, index), i(a, index + 1), i(a, index + 2));
    }

    private static class_2248 block(String name) {
        class_2248 block = class_2246.BY_NAME.get(name.replace("minecraft:", ""));
        if (block == null) throw new IllegalArgumentException("unknown block " + name);
        return block;
    }
}
