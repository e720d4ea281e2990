// Stand-in for Minecraft's NbtCompound (class_2487): named values, written in a plain text form of the stand-in's own.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10569(String key, int v) { values.put(key, v); }
    public void method_10544(String key, long v) { values.put(key, v); }
    public void method_10556(String key, boolean v) { values.put(key, v); }
    public void method_10566(String key, class_2487 v) { values.put(key, v); }

    public int method_10550(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public long method_10537(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }
    public boolean method_10577(String key) { return values.get(key) instanceof Boolean b && b; }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }

    public boolean method_10545(String key) { return values.containsKey(key); }
    public void method_10551(String key) { values.remove(key); }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        values.forEach((k, v) -> copy.values.put(k, v instanceof class_2487 c ? c.method_10553() : v));
        return copy;
    }

    /** Lines of "key type value"; nested compounds are written inline and closed with "}". */
    public String write() {
        StringBuilder sb = new StringBuilder();
        values.forEach((k, v) -> {
            // Values are limited to int, long, boolean, string and compound here, while
            // Minecraft's compound also holds floats, doubles, lists and arrays.
            String type = v instanceof Integer ? "i" : v instanceof Long ? "l" : v instanceof Boolean ? "b" : v instanceof String ? "s" : "c";
            sb.append(k).append(' ').append(type).append(' ');
            sb.append(v instanceof class_2487 c ? "{\n" + c.write() + "}" : v).append('\n');
        });
        return sb.toString();
    }

    /**
     * Parses only the line format that write produces, whereas Minecraft reads compounds from
     * binary NBT.
     */
    public static class_2487 read(String text) { return read(text.split("\n"), new int[]{0}); }

    private static class_2487 read(String[] lines, int[] at) {
        class_2487 nbt = new class_2487();
        while (at[0] < lines.length) {
            String line = lines[at[0]++];
            if (line.isEmpty()) continue;
            if (line.equals("}")) break;
            String[] p = line.split(" ", 3);
            Object v = switch (p[1]) {
                case "i" -> Integer.parseInt(p[2]);
                case "l" -> Long.parseLong(p[2]);
                case "b" -> Boolean.parseBoolean(p[2]);
                case "s" -> p[2];
                default -> read(lines, at);
            };
            nbt.values.put(p[0], v);
        }
        return nbt;
    }

    @Override public String toString() { return values.toString(); }
}
