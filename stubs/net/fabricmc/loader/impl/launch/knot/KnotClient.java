// Stand-in of Fabric Loader: reads fabric.mod.json, starts the real Mixin with the mixin configs it lists, installs Mixin's
// transformer before any game class loads, then starts the game. The start and the tests load the mod this way.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.ProtectionDomain;

import net.bytebuddy.agent.ByteBuddyAgent;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class KnotClient {
    public static Path gameDir;
    public static JsonObject mod;

    public static void main(String[] args) throws Exception {
        // Reads --gameDir only as the first argument, else uses run under the working folder;
        // Fabric finds --gameDir anywhere and defaults to the working folder.
        init(Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "run"));
        Class.forName("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** Loads the mod of fabric.mod.json on the client side, with its mixins, for the game folder. */
    public static synchronized void init(Path dir) throws Exception {
        if (mod != null) return;
        gameDir = dir.toAbsolutePath();
        ClassLoader loader = KnotClient.class.getClassLoader();
        mod = JsonParser.parseReader(new InputStreamReader(loader.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();

        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] Mixin: %5$s%n");
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            if (config.isJsonPrimitive()) Mixins.addConfiguration(config.getAsString());
            else if (!config.getAsJsonObject().has("environment") || !"server".equals(config.getAsJsonObject().get("environment").getAsString())) Mixins.addConfiguration(config.getAsJsonObject().get("config").getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        IMixinTransformer transformer = MixinServiceKnot.transformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader classLoader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only net/minecraft/ classes of this loader reach Mixin here; Fabric's Knot
                // loader also runs mod classes through Mixin.
                if (name == null || !name.startsWith("net/minecraft/") || classLoader != loader) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
