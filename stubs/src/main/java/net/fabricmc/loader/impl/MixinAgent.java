// Stand-in for Fabric Loader's Mixin bootstrap: a Java agent that applies the mods' mixins to net.minecraft classes.
package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.extensibility.IMixinErrorHandler;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) throws ReflectiveOperationException {
        MixinBootstrap.init();
        Mixins.registerErrorHandlerClass(FailOnError.class.getName());
        for (JsonObject mod : FabricLoaderImpl.modJsons()) {
            JsonArray mixins = mod.getAsJsonArray("mixins");
            if (mixins == null) continue;
            for (JsonElement entry : mixins) {
                if (appliesToClient(entry)) Mixins.addConfiguration(FabricLoaderImpl.stringOrField(entry, "config"));
            }
        }
        // Mixin only applies configs once the environment reaches DEFAULT; the switch is package-private.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        IMixinTransformer transformer = StandInMixinService.transformer();
        if (transformer == null) throw new IllegalStateException("Mixin did not offer a transformer");
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
                                    ProtectionDomain domain, byte[] bytes) {
                if (redefined != null || className == null || !className.startsWith("net/minecraft/")) return null;
                String name = className.replace('/', '.');
                try {
                    return transformer.transformClassBytes(name, name, bytes);
                } catch (Throwable t) {
                    // The JVM would swallow this and load the unpatched class: stop the game instead.
                    System.err.println("[MixinAgent] Applying mixins to " + name + " failed:");
                    t.printStackTrace();
                    System.err.flush();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    /** Turns every mixin error into a thrown one: Mixin only logs a warning for configs not marked "required". */
    public static final class FailOnError implements IMixinErrorHandler {
        @Override
        public ErrorAction onPrepareError(IMixinConfig config, Throwable th, IMixinInfo mixin, ErrorAction action) {
            return ErrorAction.ERROR;
        }

        @Override
        public ErrorAction onApplyError(String targetClass, Throwable th, IMixinInfo mixin, ErrorAction action) {
            return ErrorAction.ERROR;
        }
    }

    /** A "mixins" entry is a config name, or an object with "config" and an optional "environment". */
    private static boolean appliesToClient(JsonElement entry) {
        if (!entry.isJsonObject() || !entry.getAsJsonObject().has("environment")) return true;
        String env = entry.getAsJsonObject().get("environment").getAsString();
        return env.equals("*") || env.equals("client");
    }
}
