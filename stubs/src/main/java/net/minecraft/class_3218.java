// Stand-in for Minecraft's ServerWorld (class_3218): ticks time, weather, scheduled and random block ticks, block entities and entities.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 persistentStateManager;
    private final List<class_3222> players = new ArrayList<>();
    private final PriorityQueue<ScheduledTick> scheduled = new PriorityQueue<>(Comparator.comparingLong((ScheduledTick t) -> t.time).thenComparingLong(t -> t.order));
    private final Set<String> scheduledKeys = new HashSet<>();
    private long tickOrder;

    private record ScheduledTick(class_2338 pos, class_2248 block, long time, long order) {}

    public class_3218(MinecraftServer server, class_5321<class_1937> key, Path dataDir) {
        super(key, false);
        this.server = server;
        this.persistentStateManager = new class_26(dataDir);
    }

    @Override public MinecraftServer method_8503() { return server; }
    @Override public class_1928 method_8450() { return server.method_3767(); }
    @Override public List<class_3222> method_18456() { return players; }
    public class_26 method_17983() { return persistentStateManager; }
    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }
    public void setTime(long time) { this.time = time; }

    /**
     * Sends nothing and returns count; Minecraft's spawnParticles returns how many players it was
     * sent to.
     */
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }

    @Override
    public boolean method_8649(class_1297 entity) {
        if (entity instanceof class_3222 p) players.add(p);
        return super.method_8649(entity);
    }

    public void removePlayer(class_3222 player) {
        players.remove(player);
        entities.remove(player);
    }

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        String key = pos.method_10063() + "/" + System.identityHashCode(block);
        if (scheduledKeys.add(key)) scheduled.add(new ScheduledTick(pos.method_10062(), block, time + delay, tickOrder++));
    }

    public void tick() {
        // START_WORLD_TICK never fires here, though Fabric fires it before each world tick.
        time++;
        // Advances unconditionally; Minecraft skips this when the doDaylightCycle rule is off.
        timeOfDay++;
        while (!scheduled.isEmpty() && scheduled.peek().time <= time) {
            ScheduledTick t = scheduled.poll();
            scheduledKeys.remove(t.pos.method_10063() + "/" + System.identityHashCode(t.block));
            class_2680 state = method_8320(t.pos);
            if (state.method_27852(t.block)) t.block.method_9588(state, this, t.pos, field_9229);
        }
        int speed = method_8450().method_8356(class_1928.field_19399);
        // Every tracked section is ticked with no nearby-player check; Minecraft only random-ticks
        // chunks near players.
        for (Long sec : new ArrayList<>(sections.keySet())) {
            if (sections.get(sec) <= 0) continue;
            class_2338 base = class_2338.method_10092(sec);
            for (int i = 0; i < speed; i++) {
                class_2338 pos = new class_2338(base.method_10263() * 16 + field_9229.method_43048(16), base.method_10264() * 16 + field_9229.method_43048(16), base.method_10260() * 16 + field_9229.method_43048(16));
                class_2680 state = method_8320(pos);
                // Fluid random ticks are skipped, which Minecraft also runs.
                if (state.method_26229()) state.method_26204().method_9514(state, this, pos, field_9229);
            }
        }
        for (class_2586 be : new ArrayList<>(blockEntities.values())) {
            if (blockEntities.get(be.method_11016().method_10063()) != be) continue;
            tickBlockEntity(be);
        }
        for (class_1297 e : new ArrayList<>(entities)) {
            if (!e.method_31481()) e.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
        players.removeIf(class_1297::method_31481);
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(T be) {
        class_2680 state = be.method_11010();
        if (!(state.method_26204() instanceof class_2343 provider)) return;
        class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) be.method_11017());
        if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
    }
}
