// Stand-in for Minecraft's TagKey (class_6862); members come from data/<ns>/tags/<blocks|items>/<path>.json.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class class_6862<T> {
    private static final Map<String, Set<class_2960>> RESOLVED = new HashMap<>();
    private final class_5321<? extends class_2378<T>> registry;
    private final class_2960 id;

    private class_6862(class_5321<? extends class_2378<T>> registry, class_2960 id) { this.registry = registry; this.id = id; }

    /**
     * Each call makes a new key that is equal only to itself, while the real TagKey is an interned
     * record, equal by registry and id.
     */
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_6862<>(registry, id); }

    public class_2960 comp_327() { return id; }

    /** Whether the value with this id is a member of the tag. */
    public boolean contains(class_2960 valueId) {
        // Every registry other than blocks reads the items folder here, while real tags load from
        // their own registry's folder.
        String folder = (Object) registry == class_7924.field_41254 ? "blocks" : "items";
        return valueId != null && members(folder, id).contains(valueId);
    }

    private static synchronized Set<class_2960> members(String folder, class_2960 tag) {
        String key = folder + "/" + tag;
        Set<class_2960> cached = RESOLVED.get(key);
        if (cached != null) return cached;
        Set<class_2960> out = new HashSet<>();
        RESOLVED.put(key, out);
        try {
            Enumeration<URL> urls = class_6862.class.getClassLoader().getResources("data/" + tag.method_12836() + "/tags/" + folder + "/" + tag.method_12832() + ".json");
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream()) {
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
                    for (JsonElement e : json.getAsJsonArray("values")) {
                        String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (v.startsWith("#")) out.addAll(members(folder, new class_2960(v.substring(1))));
                        else out.add(new class_2960(v));
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out;
    }

    @Override public String toString() { return "TagKey[" + id + "]"; }
}
