// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: the integrated server. One server
// tick runs the world tick and the Fabric tick events; it also finds the data and lang files on the class path.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

/**
 * Unlike the game's server, this one holds only an overworld, so the Nether and the End never
 * exist or tick.
 */
public class MinecraftServer {
    private static Map<String, String> language;

    private final class_3218 overworld;
    private final class_3324 playerManager = new class_3324(this);

    public MinecraftServer(Path worldDir) {
        System.out.println("Starting integrated server, world " + worldDir);
        this.overworld = new class_3218(this, worldDir);
    }

    public class_3324 method_3760() { return playerManager; }
    public class_3218 method_30002() { return overworld; }

    /**
     * Only the end-of-tick Fabric events fire here, and START_SERVER_TICK and START_WORLD_TICK,
     * which the game also fires, never run; every player's velocity is also set to zero after each
     * tick, which the game does not do.
     */
    public void tick() {
        overworld.tick();
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(overworld);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        for (class_3222 player : playerManager.method_14571()) player.method_18800(0, 0, 0);
    }

    public void save() throws IOException {
        overworld.method_17983().save();
        System.out.println("Saved the game");
    }

    public void stop() throws IOException {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        for (class_3222 player : List.copyOf(playerManager.method_14571())) playerManager.remove(player);
        save();
        ServerWorldEvents.UNLOAD.invoker().onWorldUnload(this, overworld);
        System.out.println("Stopped the server");
    }

    /** The JSON files under <root>/<namespace>/<folder>/ in the class path's folders, by identifier. */
    public static Map<class_2960, JsonObject> resources(String root, String folder) {
        Map<class_2960, JsonObject> found = new HashMap<>();
        try {
            for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources(root))) {
                // Resources inside jars are skipped, so only folders on the class path count,
                // whereas the game also reads data and assets packed in jars.
                if (!url.getProtocol().equals("file")) continue;
                try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Path.of(url.toURI()))) {
                    for (Path namespace : namespaces) {
                        Path dir = namespace.resolve(folder);
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> files = Files.walk(dir)) {
                            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json"))::iterator) {
                                String path = dir.relativize(file).toString().replace('\\', '/');
                                found.put(class_2960.method_60655(namespace.getFileName().toString(), path.substring(0, path.length() - 5)),
                                        JsonParser.parseString(Files.readString(file)).getAsJsonObject());
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    /** The English text of a translation key (from assets/<namespace>/lang/en_us.json), formatted with the arguments. */
    public static String translate(String key, Object... args) {
        if (language == null) {
            language = new HashMap<>();
            resources("assets", "lang").forEach((id, json) -> {
                if (id.path().equals("en_us")) json.entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
            });
        }
        return String.format(language.getOrDefault(key, key), args);
    }
}
