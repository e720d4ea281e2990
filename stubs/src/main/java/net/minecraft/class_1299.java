// Stand-in for Minecraft's EntityType (class_1299): creates entities; size and default attributes per type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_3222> field_6097 = register("player", null, 0.6f, 1.8f, false, Map.of());
    public static final class_1299<class_1642> field_6051 = register("zombie", class_1642::new, 0.6f, 1.95f, true, Map.of(class_5134.field_23717, 35.0, class_5134.field_23719, 0.23, class_5134.field_23721, 3.0));
    public static final class_1299<class_1576> field_6071 = register("husk", class_1576::new, 0.6f, 1.95f, true, Map.of(class_5134.field_23717, 35.0, class_5134.field_23719, 0.23, class_5134.field_23721, 3.0));
    public static final class_1299<class_1551> field_6123 = register("drowned", class_1551::new, 0.6f, 1.95f, true, Map.of(class_5134.field_23717, 35.0, class_5134.field_23719, 0.23, class_5134.field_23721, 3.0));
    public static final class_1299<class_1641> field_6054 = register("zombie_villager", class_1641::new, 0.6f, 1.95f, true, Map.of(class_5134.field_23717, 35.0, class_5134.field_23719, 0.23, class_5134.field_23721, 3.0));
    public static final class_1299<class_1548> field_6046 = register("creeper", class_1548::new, 0.6f, 1.7f, true, Map.of(class_5134.field_23719, 0.25));
    public static final class_1299<class_1613> field_6137 = register("skeleton", class_1613::new, 0.6f, 1.99f, true, Map.of(class_5134.field_23719, 0.25));
    public static final class_1299<class_1627> field_6098 = register("stray", class_1627::new, 0.6f, 1.99f, true, Map.of(class_5134.field_23719, 0.25));
    public static final class_1299<class_1639> field_6076 = register("wither_skeleton", class_1639::new, 0.7f, 2.4f, true, Map.of(class_5134.field_23719, 0.25, class_5134.field_23721, 4.0));
    public static final class_1299<class_1640> field_6145 = register("witch", class_1640::new, 0.6f, 1.95f, true, Map.of(class_5134.field_23716, 26.0, class_5134.field_23719, 0.25));
    public static final class_1299<class_1628> field_6079 = register("spider", class_1628::new, 1.4f, 0.9f, true, Map.of(class_5134.field_23716, 16.0, class_5134.field_23719, 0.3));
    public static final class_1299<class_1545> field_6099 = register("blaze", class_1545::new, 0.6f, 1.8f, true, Map.of(class_5134.field_23721, 6.0, class_5134.field_23719, 0.23, class_5134.field_23717, 48.0));
    public static final class_1299<class_1560> field_6091 = register("enderman", class_1560::new, 0.6f, 2.9f, true, Map.of(class_5134.field_23716, 40.0, class_5134.field_23719, 0.3, class_5134.field_23721, 7.0, class_5134.field_23717, 64.0));
    public static final class_1299<class_1528> field_6119 = register("wither", class_1528::new, 0.9f, 3.5f, true, Map.of(class_5134.field_23716, 300.0, class_5134.field_23719, 0.6, class_5134.field_23717, 40.0));
    public static final class_1299<class_1510> field_6116 = register("ender_dragon", class_1510::new, 16.0f, 8.0f, false, Map.of(class_5134.field_23716, 200.0));
    public static final class_1299<class_1430> field_6085 = register("cow", class_1430::new, 0.9f, 1.4f, false, Map.of(class_5134.field_23716, 10.0, class_5134.field_23719, 0.2));
    public static final class_1299<class_1646> field_6077 = register("villager", class_1646::new, 0.6f, 1.95f, false, Map.of(class_5134.field_23719, 0.5, class_5134.field_23717, 48.0));
    public static final class_1299<class_3989> field_17713 = register("wandering_trader", class_3989::new, 0.6f, 1.95f, false, Map.of());
    public static final class_1299<class_1542> field_6052 = register("item", class_1542::new, 0.25f, 0.25f, false, Map.of());
    public static final class_1299<class_1540> field_6089 = register("falling_block", class_1540::new, 0.98f, 0.98f, false, Map.of());
    public static final class_1299<class_1295> field_6083 = register("area_effect_cloud", class_1295::new, 6.0f, 0.5f, false, Map.of());
    public static final class_1299<class_1687> field_6130 = register("wither_skull", class_1687::new, 0.3125f, 0.3125f, false, Map.of());

    private final class_4049<T> factory;
    final float width, height;
    final boolean hostile;
    /**
     * Minecraft's EntityType carries no attribute map or hostile flag: its default attributes come
     * from a separate registry, and its grouping comes from its spawn group.
     */
    final Map<class_1320, Double> attributes;

    private class_1299(class_4049<T> factory, float width, float height, boolean hostile, Map<class_1320, Double> attributes) {
        this.factory = factory; this.width = width; this.height = height; this.hostile = hostile; this.attributes = new HashMap<>(attributes);
    }

    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }

    /** Creates, equips as a natural or spawn-egg spawn does, and spawns the entity at the block position. */
    public T method_5899(class_3218 world, class_2338 pos, class_3730 reason) {
        T e = method_5883(world);
        if (e == null) return null;
        // Yaw is fixed at zero in this stub, while Minecraft's spawn gives the entity a random
        // yaw.
        e.method_5725(pos, 0.0f, 0.0f);
        // The mob is initialized with a newly made difficulty object here, rather than, as in
        // Minecraft, the world's local difficulty at the mob's position.
        if (e instanceof class_1308 mob) mob.method_5943(world, new class_1266(), reason);
        world.method_8649(e);
        return e;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, float w, float h, boolean hostile, Map<class_1320, Double> attributes) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", id), new class_1299<>(factory, w, h, hostile, attributes));
    }

    @Override public String toString() { return "EntityType{" + class_7923.field_41177.method_10221(this) + "}"; }

    // Stand-in for EntityType.EntityFactory.
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
