// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: PersistentStateManager. Each state
// is kept in <world>/data/<name>.dat and read back from there when the world loads it.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Path dir;
    private final class_7225.class_7874 registries;

    public class_26(Path dir, class_7225.class_7874 registries) {
        this.dir = dir;
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String name) {
        return (T) loaded.computeIfAbsent(name, n -> {
            Path file = dir.resolve(n + ".dat");
            if (!Files.exists(file)) return type.constructor().get();
            try {
                System.out.println("Loaded " + file);
                return type.deserializer().apply(class_2487.readFile(file).method_10562("data"), registries);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** Writes every changed state to its file. */
    public void save() throws IOException {
        for (Map.Entry<String, class_18> entry : loaded.entrySet()) {
            if (!entry.getValue().dirty) continue;
            class_2487 root = new class_2487();
            root.method_10566("data", entry.getValue().method_75(new class_2487(), registries));
            class_2487.writeFile(root, dir.resolve(entry.getKey() + ".dat"));
            entry.getValue().dirty = false;
        }
    }
}
