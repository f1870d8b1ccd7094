// Stand-in of Fabric Loader, written from Strata's callers: the game folder, the config folder and the mod's entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getGameDir() {
        return KnotClient.gameDir;
    }

    public Path getConfigDir() {
        try {
            return Files.createDirectories(KnotClient.gameDir.resolve("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** New instances of the classes that fabric.mod.json lists under the entrypoint key. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        if (!KnotClient.mod.getAsJsonObject("entrypoints").has(key)) return entrypoints;
        // Reads each entry as a class name built by its no-argument constructor; Fabric also takes
        // object entries with an adapter, and Class::member references.
        for (JsonElement name : KnotClient.mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            try {
                entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create entrypoint " + name, e instanceof InvocationTargetException t ? t.getCause() : e);
            }
        }
        return entrypoints;
    }
}
