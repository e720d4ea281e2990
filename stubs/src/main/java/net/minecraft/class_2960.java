// Stand-in for Minecraft's Identifier (class_2960): a namespace:path id.
package net.minecraft;

public class class_2960 implements Comparable<class_2960> {
    private final String namespace, path;

    public class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }
    /**
     * No character check here, unlike Minecraft; a leading ':' gives an empty namespace, not
     * minecraft.
     */
    public class_2960(String id) {
        int i = id.indexOf(':');
        this.namespace = i < 0 ? "minecraft" : id.substring(0, i);
        this.path = i < 0 ? id : id.substring(i + 1);
    }

    public String method_12836() { return namespace; }
    public String method_12832() { return path; }

    @Override public boolean equals(Object o) { return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path); }
    @Override public int hashCode() { return namespace.hashCode() * 31 + path.hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
    @Override public int compareTo(class_2960 o) { return toString().compareTo(o.toString()); }
}
