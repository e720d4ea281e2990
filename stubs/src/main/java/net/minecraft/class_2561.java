// Stand-in for Minecraft's Text (class_2561): a literal or a translation key, resolved through the en_us.json files on the classpath.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public interface class_2561 {
    static class_2561 method_43470(String text) { return new Literal(text); }
    static class_2561 method_43471(String key) { return new Translatable(key); }

    String getString();

    record Literal(String text) implements class_2561 {
        public String getString() { return text; }
    }

    record Translatable(String key) implements class_2561 {
        public String getString() { return Language.get(key); }
    }

    // The stand-in client's language: every assets/<ns>/lang/en_us.json on the classpath.
    final class Language {
        private static Map<String, String> strings;

        static synchronized String get(String key) {
            if (strings == null) {
                strings = new HashMap<>();
                try {
                    // Only the en_us file of each loaded mod id is read, once, whereas Minecraft
                    // resolves keys through the selected language's resource packs.
                    for (String ns : net.fabricmc.loader.impl.FabricLoaderImpl.modIds()) {
                        URL url = class_2561.class.getClassLoader().getResource("assets/" + ns + "/lang/en_us.json");
                        if (url == null) continue;
                        try (InputStream in = url.openStream()) {
                            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                            json.entrySet().forEach(e -> strings.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
            return strings.getOrDefault(key, key);
        }
    }
}
