/*
 * Tracks one progression stage shared by all dimensions and applies its player effects. Stage 2
 * comes from a class_2246.field_10316 block found near an overworld player, stages 3 and 4 come
 * from deaths of two entity types, and Stage5BeaconTrigger sets stage 5. The stage is stored once
 * in the overworld's StageState. Each change through setStage reapplies the max-health cap and
 * attribute modifiers to every online player, and join and respawn apply them to single players.
 * init must run once to register all four event handlers.
 */
package evnerio.mcth.stage;

import evnerio.mcth.MinecraftTrueHardcore;

import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

public final class StageManager {
    private StageManager() {}

    public static void init() {
        // Detect Nether Portal creation ONLY while in Stage 1
        ServerTickEvents.END_WORLD_TICK.register(StageManager::tickWorld);

        // Wither death => Stage 3, Ender Dragon death => Stage 4
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            class_1937 entityWorld = entity.method_37908();
            if (!(entityWorld instanceof class_3218 sw)) return;
            // Stages only rise here: a death at or beyond the target stage changes nothing. A
            // class_1299.field_6119 death at stage 1 jumps straight to 3, and one after stage 4
            // never lowers the stage.
            int current = getStage(sw);
            if (entity.method_5864() == class_1299.field_6119) {
                if (current < 3) {
                    setStage(sw, 3);
                    sw.method_8503().method_3760().method_43514(class_2561.method_43470("Stage 3 aktiviert."), false);
                    MinecraftTrueHardcore.LOGGER.info("Stage advanced to 3 due to Wither death at {}", entity.method_24515());
                }
            } else if (entity.method_5864() == class_1299.field_6116) {
                if (current < 4) {
                    setStage(sw, 4);
                    sw.method_8503().method_3760().method_43514(class_2561.method_43470("Stage 4 aktiviert."), false);
                    MinecraftTrueHardcore.LOGGER.info("Stage advanced to 4 due to Ender Dragon death at {}", entity.method_24515());
                }
            }
        });

        // Apply stage effects when player joins and on respawn
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 p = handler.method_32311();
            // The overworld is passed as the context, and getStage reads the overworld's state
            // regardless of which world it is given.
            applyStageToPlayer(server.method_30002(), p);
        });
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            applyStageToPlayer(newPlayer.method_51469(), newPlayer);
        });
    }

    private static void tickWorld(class_3218 world) {
        if (world.method_27983() != class_1937.field_25179) return;
        // Stage 1 check: do nothing if beyond stage 1
        if (getStage(world) >= 2) return;

        // Check around players for portal blocks in compact radius near where they are
        for (class_3222 player : world.method_18456()) {
            class_2338 base = player.method_24515();
            // Each player's scan covers 33 by 9 by 33 = 9801 positions per tick, from 2 blocks
            // below to 6 above the player's block position.
            int r = 16;
            // One mutable position is reused for every probe instead of allocating one per block.
            class_2338.class_2339 m = new class_2338.class_2339();
            for (int dx = -r; dx <= r; dx++) {
                for (int dy = -2; dy <= 6; dy++) {
                    for (int dz = -r; dz <= r; dz++) {
                        m.method_10103(base.method_10263() + dx, base.method_10264() + dy, base.method_10260() + dz);
                        if (world.method_8320(m).method_27852(class_2246.field_10316)) {
                            setStage(world, 2);
                            // Announce
                            world.method_8503().method_3760().method_43514(class_2561.method_43470("Stage 2 aktiviert."), false);
                            MinecraftTrueHardcore.LOGGER.info("Stage advanced to 2 due to portal detection at {}", m);
                            // Returning at the first hit stops the whole scan, and from the next
                            // tick the stage check above exits early.
                            return;
                        }
                    }
                }
            }
        }
    }

    public static int getStage(class_3218 world) {
        return getState(world).stage;
    }

    /**
     * True for every stage from 2 upward, not just for stage 2.
     */
    public static boolean isStage2(class_3218 world) {
        return getStage(world) >= 2;
    }

    public static void setStage(class_3218 world, int stage) {
        StageState st = getState(world);
        // Setting the current value again does nothing, so players are reapplied only on an actual
        // change. There is no range check, so any int is stored.
        if (stage != st.stage) {
            st.stage = stage;
            st.method_80();
            applyStageToAllPlayers(world.method_8503());
        }
    }

    private static StageState getState(class_3218 world) {
        // Any world maps to the overworld's storage, so all dimensions read and write one
        // StageState.
        class_3218 overworld = world.method_8503().method_30002();
        class_26 mgr = overworld.method_17983();
        return mgr.method_17924(StageState::fromNbt, StageState::new, StageState.KEY);
    }

    private static void applyStageToAllPlayers(MinecraftServer server) {
        class_3218 ow = server.method_30002();
        for (class_3222 p : server.method_3760().method_14571()) {
            applyStageToPlayer(ow, p);
        }
    }

    private static void applyStageToPlayer(class_3218 contextWorld, class_3222 player) {
        int s = getStage(contextWorld);
        // Stages 3 and above halve the base max health from 20 to 10.
        double baseMax = s >= 3 ? 10.0 : 20.0;
        class_1324 inst = player.method_5996(class_5134.field_23716);
        if (inst != null && inst.method_6201() != baseMax) {
            inst.method_6192(baseMax);
            // Health above the new cap is cut down to it, so 18 becomes 10 on reaching stage 3,
            // while lower health is left as is.
            if (player.method_6032() > baseMax) {
                player.method_6033((float) baseMax);
            }
        }

        // Stage 4: -10% Angriffsschaden und -15% Geschwindigkeit (multiplikativ)
        UUID DMG_UUID = UUID.fromString("6a7b31f2-1c7e-4a8a-9c9b-8b2f5b7c1111");
        UUID SPD_UUID = UUID.fromString("d5cfa9a1-2dd6-4f3b-8a53-3d43b8fa2222");

        class_1324 dmg = player.method_5996(class_5134.field_23721);
        class_1324 spd = player.method_5996(class_5134.field_23723);

        if (dmg != null) {
            class_1322 mod = new class_1322(DMG_UUID, "mcth_stage4_dmg_down", -0.1,
                    class_1322.class_1323.field_6331);
            boolean have = dmg.method_6199(DMG_UUID) != null;
            // Adding only when absent avoids stacking a second -0.1 modifier on repeated calls,
            // and dropping below stage 4 removes it again.
            if (s >= 4 && !have) {
                dmg.method_26837(mod);
            } else if (s < 4 && have) {
                dmg.method_6200(DMG_UUID);
            }
        }
        if (spd != null) {
            class_1322 mod = new class_1322(SPD_UUID, "mcth_stage4_speed_down", -0.15,
                    class_1322.class_1323.field_6331);
            boolean have = spd.method_6199(SPD_UUID) != null;
            // The same add-or-remove rule applies to the -0.15 modifier, and stage 5 keeps both
            // because the check is s >= 4.
            if (s >= 4 && !have) {
                spd.method_26837(mod);
            } else if (s < 4 && have) {
                spd.method_6200(SPD_UUID);
            }
        }
    }
}
