// Stand-in for Minecraft's PlayerEntity (class_1657): hunger, abilities, game mode, mining speed, sleep and screens.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    private final class_1702 hungerManager = new class_1702();
    private final class_1656 abilities = new class_1656();
    private final class_1661 inventory = new class_1661(this);
    protected class_1934 gameMode = class_1934.field_9215;
    private boolean sprinting;
    public class_1703 field_7512;
    public class_2561 screenTitle;
    private int syncId;
    public final List<class_2561> messages = new ArrayList<>();

    protected class_1657(class_1937 world) { super(class_1299.field_6097, world); }

    public class_1702 method_7344() { return hungerManager; }
    public class_1656 method_31549() { return abilities; }
    public boolean method_7337() { return gameMode == class_1934.field_9220; }
    public boolean method_7325() { return gameMode == class_1934.field_9219; }

    @Override public boolean method_5624() { return sprinting; }
    @Override public void method_5728(boolean sprinting) { this.sprinting = sprinting; }

    /**
     * Returns the held tool's raw speed, while Minecraft also applies efficiency, haste, mining
     * fatigue and the slowdowns in water and off the ground.
     */
    public float method_7351(class_2680 state) {
        return method_6047().method_7924(state);
    }

    public boolean method_7305(class_2680 state) { return !state.method_26204().toolRequired() || method_6047().method_7951(state); }

    public void method_7358(boolean skipSleepTimer, boolean updateSleepingPlayers) {
        method_18400();
    }

    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }

    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        syncId = syncId % 100 + 1;
        field_7512 = factory.createMenu(syncId, inventory, this);
        screenTitle = factory.method_5476();
        return OptionalInt.of(syncId);
    }

    @Override
    public class_1799 method_18866(class_1937 world, class_1799 stack) {
        hungerManager.method_7579(stack.method_7909(), stack);
        return super.method_18866(world, stack);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236 && !method_29504()) {
            hungerManager.method_7588(this);
            if (method_6113() && method_37908().method_8530()) method_7358(false, true);
        }
    }
}
