/*
 * Raises the shared stage to 5 when a player uses a class_2246.field_10327 block that sits on a
 * four-layer stepped base of class_2246.field_22108 blocks. The use-block callback first filters
 * for server-side class_3218 worlds, the right block type and stages below 5. It then checks the
 * base layer by layer. On success it sets stage 5 through StageManager, announces it in chat and
 * returns class_1269.field_5812. Every other path returns class_1269.field_5811.
 */
package evnerio.mcth.stage;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;

public final class Stage5BeaconTrigger {
    private Stage5BeaconTrigger() {}

    public static void init() {
        UseBlockCallback.EVENT.register(Stage5BeaconTrigger::onUseBlock);
    }

    private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit) {
        // Client-side calls are ignored, and the stage lookup below also needs a class_3218 world.
        if (world.field_9236) return class_1269.field_5811;
        if (!(world instanceof class_3218 sw)) return class_1269.field_5811;
        class_2338 pos = hit.method_17777();
        class_2680 state = sw.method_8320(pos);
        if (!state.method_27852(class_2246.field_10327)) return class_1269.field_5811;
        // Once stage 5 or higher is reached, further clicks never rescan the base.
        if (StageManager.getStage(sw) >= 5) return class_1269.field_5811; // already at stage 5

        if (isFullNetheriteBeacon(sw, pos)) {
            StageManager.setStage(sw, 5);
            sw.method_8503().method_3760().method_43514(class_2561.method_43470("Stage 5 aktiviert."), false);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    private static boolean isFullNetheriteBeacon(class_3218 world, class_2338 beaconPos) {
        // Check 3x3, 5x5, 7x7, 9x9 netherite blocks directly below
        for (int level = 1; level <= 4; level++) {
            int y = beaconPos.method_10264() - level;
            // The range grows with the level.
            for (int dx = -level; dx <= level; dx++) {
                for (int dz = -level; dz <= level; dz++) {
                    class_2338 p = new class_2338(beaconPos.method_10263() + dx, y, beaconPos.method_10260() + dz);
                    if (!world.method_8320(p).method_27852(class_2246.field_22108)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
