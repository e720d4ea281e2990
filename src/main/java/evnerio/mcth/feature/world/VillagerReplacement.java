/*
 * Replaces an entity with a freshly created zombie (class_1641) at the same coordinates, yaw and
 * pitch. Each overload removes the original only once the zombie has been spawned, and returns
 * whether the swap happened.
 */
package evnerio.mcth.feature.world;

import net.minecraft.class_1299;
import net.minecraft.class_1641;
import net.minecraft.class_1646;
import net.minecraft.class_3218;
import net.minecraft.class_3989;

public final class VillagerReplacement {
    private VillagerReplacement() {}

    public static void init() {
    }

    public static boolean replace(class_1646 villager, class_3218 world) {
        // spawn a zombie villager at same position
        class_1641 zombie = class_1299.field_6054.method_5883(world);
        // Entity creation can yield null; returning false then leaves the original entity
        // untouched.
        if (zombie == null) return false;
        zombie.method_5808(villager.method_23317(), villager.method_23318(), villager.method_23321(),
                villager.method_36454(), villager.method_36455());
        // baby villagers become baby zombie villagers
        if (villager.method_6109()) zombie.method_7217(true);
        boolean spawned = world.method_8649(zombie);
        // Removing the original only after a successful spawn means a rejected spawn never loses
        // the entity.
        if (spawned) villager.method_31472();
        return spawned;
    }

    /**
     * Same swap for class_3989, except that no baby state is carried over.
     */
    public static boolean replace(class_3989 trader, class_3218 world) {
        class_1641 zombie = class_1299.field_6054.method_5883(world);
        if (zombie == null) return false;
        zombie.method_5808(trader.method_23317(), trader.method_23318(), trader.method_23321(),
                trader.method_36454(), trader.method_36455());
        boolean spawned = world.method_8649(zombie);
        if (spawned) trader.method_31472();
        return spawned;
    }
}
