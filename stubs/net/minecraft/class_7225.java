// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: RegistryWrapper,
// its WrapperLookup (the registries that the data files on the class path define) and its Impl.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;

public interface class_7225<T> {

    final class class_7874 {
        private final Map<class_5321<?>, class_7226<?>> registries = new HashMap<>();

        public class_7874() {
            // Only the damage type and enchantment registries are loaded, and only from class-path
            // folders, so method_46762 throws for any other registry, unlike the game's lookup,
            // which holds every dynamic registry.
            load(class_7924.field_42534, "damage_type", class_8110::new);
            load(class_7924.field_41265, "enchantment", class_1887::new);
        }

        private <T> void load(class_5321<class_2378<T>> registry, String folder, Function<JsonObject, T> parser) {
            class_7226<T> wrapper = new class_7226<>();
            MinecraftServer.resources("data", folder).forEach((id, json) -> {
                class_5321<T> key = class_5321.method_29179(registry, id);
                wrapper.entries.put(key, new class_6880.class_6883<>(key, parser.apply(json)));
            });
            registries.put(registry, wrapper);
        }

        @SuppressWarnings("unchecked")
        public <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registry) {
            class_7226<?> wrapper = registries.get(registry);
            if (wrapper == null) throw new IllegalStateException("Missing registry: " + registry);
            return (class_7226<T>) wrapper;
        }
    }

    final class class_7226<T> implements class_7225<T> {
        final Map<class_5321<T>, class_6880.class_6883<T>> entries = new LinkedHashMap<>();

        public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) {
            return Optional.ofNullable(entries.get(key));
        }

        public Stream<class_5321<T>> method_42017() {
            return entries.keySet().stream();
        }
    }
}
