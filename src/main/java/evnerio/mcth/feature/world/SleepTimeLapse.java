/*
 * On each server tick it counts sleepers in the world from method_30002 and, while any sleep,
 * advances that world's time extra and raises one integer game rule once. The saved rule value
 * comes back when nobody sleeps or the server stops. The static fields boosted and
 * previousRandomTick are shared by the tick handler and the stop hook, so the rule is raised and
 * restored only once per sleep period.
 */
package evnerio.mcth.feature.world;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1928;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** プレイヤーが寝ている間、時間経過とランダムティック速度を加速する（最大60倍） */
public final class SleepTimeLapse {
    private SleepTimeLapse() {}

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(SleepTimeLapse::onServerTick);
        // A boost still on when the server stops is undone before the game rules are saved, so the
        // world keeps its own speed.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            if (boosted && previousRandomTick >= 0) {
                server.method_30002().method_8450().method_20746(class_1928.field_19399)
                        .method_35236(previousRandomTick, server);
            }
            boosted = false;
        });
    }

    /**
     * -1 means nothing has been saved; restoring is skipped while the value is negative.
     */
    private static int previousRandomTick = -1;
    private static boolean boosted = false;

    private static void onServerTick(MinecraftServer server) {
        class_3218 world = server.method_30002();
        if (world == null) return;

        boolean anySleeping = false;
        int sleepers = 0;
        int players = 0;
        for (class_3222 p : world.method_18456()) {
            players++;
            if (p.method_6113()) { anySleeping = true; sleepers++; }
        }

        if (anySleeping) {
            // 就寝人数に応じて時間経過を加速（最大60倍）
            int factor = Math.min(60, 20 + sleepers * 10);
            long add = factor - 1; // 通常の1tick分を差し引く
            // With one sleeper, 29 extra ticks plus the normal one make time run 30 times faster.
            world.method_29199(world.method_8532() + add);
            // ランダムティック速度を上げる
            if (!boosted) {
                previousRandomTick = world.method_8450().method_8356(class_1928.field_19399);
                // For example, a saved 3 with factor 30 gives 90; the result is capped at 4096 and
                // never falls below the saved value.
                int newSpeed = Math.min(4096, Math.max(previousRandomTick, previousRandomTick * factor));
                // This covers a saved value of zero or less; for example, a saved 0 with one
                // sleeper gives 90.
                if (newSpeed <= 0) newSpeed = factor * 3; // default 3
                world.method_8450().method_20746(class_1928.field_19399)
                        .method_35236(newSpeed, server);
                boosted = true;
            }
        } else {
            // 起床したら元の速度へ戻す
            if (boosted) {
                if (previousRandomTick >= 0) {
                    world.method_8450().method_20746(class_1928.field_19399)
                            .method_35236(previousRandomTick, server);
                }
                // Clearing the flag lets the next sleep save the current value and raise it again.
                boosted = false;
            }
        }
    }
}
