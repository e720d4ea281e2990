/*
 * Registers the operator-only /mcthdbg command tree for testing. Its subcommands read or force the
 * stage, light and time campfires, run a season pulse, force or inspect the nightly gloom, and
 * schedule an obsidian ritual. Each handler takes the server world from the command source, hands
 * the work to the feature class and reports back. Handlers return 1 on success and 0 when their
 * check fails. The campfire and obsidian handlers need a player source and act on the block
 * reached by that player's 6-block ray.
 */
package evnerio.mcth.commands;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import evnerio.mcth.feature.world.CampfireTimers;
import evnerio.mcth.feature.world.GloomManager;
import evnerio.mcth.stage.StageManager;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3922;
import net.minecraft.class_3965;

public final class DebugCommands
{
    private DebugCommands() {}

    public static void init()
    {
        // Because the tree is built inside the callback, it is rebuilt each time the server
        // creates a dispatcher.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, env) ->
        {

            // The requires on the root literal gates every subcommand below it behind permission
            // level 2.
            dispatcher.register(
                    class_2170.method_9247("mcthdbg")
                            .requires(src -> src.method_9259(2)) // OP
                            // /mcthdbg stage ...
                            .then(class_2170.method_9247("stage")
                                    .then(class_2170.method_9247("get")
                                            .executes(DebugCommands::stageGet))
                                    .then(class_2170.method_9247("set")
                                            .then(class_2170.method_9244("value", IntegerArgumentType.integer(1, 5))
                                                    .executes(ctx -> stageSet(ctx, IntegerArgumentType.getInteger(ctx, "value")))))
                                    .then(class_2170.method_9247("advance2")
                                            .executes(DebugCommands::stageAdvance2)) // Stage -> 2
                                    .then(class_2170.method_9247("advance3")
                                            .executes(DebugCommands::stageAdvance3)) // Stage -> 3
                            )
                            // /mcthdbg campfire ...
                            .then(class_2170.method_9247("campfire")
                                    .then(class_2170.method_9247("ignite")
                                            .then(class_2170.method_9244("seconds", IntegerArgumentType.integer(1, 36000))
                                                    .executes(ctx -> campfireIgnite(ctx, IntegerArgumentType.getInteger(ctx, "seconds")))))
                                    .then(class_2170.method_9247("fuel")
                                            .then(class_2170.method_9244("seconds", IntegerArgumentType.integer(1, 36000))
                                                    .executes(ctx -> campfireFuel(ctx, IntegerArgumentType.getInteger(ctx, "seconds")))))
                                    .then(class_2170.method_9247("info")
                                            .executes(DebugCommands::campfireInfo))
                            )
                            // /mcthdbg season pulse
                            .then(class_2170.method_9247("season")
                                    .then(class_2170.method_9247("pulse")
                                            .executes(DebugCommands::seasonPulse)))
                            .then(class_2170.method_9247("gloom")
                                    .then(class_2170.method_9247("status")
                                            .executes(DebugCommands::gloomStatus))
                                    .then(class_2170.method_9247("on")
                                            .executes(ctx -> {
                                                // The forced flag applies to the world the command
                                                // runs in, and the true argument also broadcasts the
                                                // feedback to other operators, unlike status and
                                                // pulse.
                                                GloomManager.setGloomTonight(ctx.getSource().method_9225(), true);
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("Gloom night forced ON"), true);
                                                return 1;
                                            }))
                                    .then(class_2170.method_9247("off")
                                            .executes(ctx -> {
                                                GloomManager.setGloomTonight(ctx.getSource().method_9225(), false);
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("Gloom night forced OFF"), true);
                                                return 1;
                                            }))
                                    .then(class_2170.method_9247("pulse")
                                            .executes(ctx -> {
                                                // Runs one gloom pulse on the source's world right
                                                // away and reports it only to the sender.
                                                GloomManager.forcePulse(ctx.getSource().method_9225());
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("Gloom pulse"), false);
                                                return 1;
                                            }))
                            )
                            .then(class_2170.method_9247("obsidian")
                                    .then(class_2170.method_9247("schedule")
                                            .executes(DebugCommands::obsidianSchedule)))
            );
        });
    }

    // --- Stage-Handlers ---

    private static int stageGet(CommandContext<class_2168> ctx) {
        // Read-only: prints whatever StageManager reports for this world.
        class_3218 world = ctx.getSource().method_9225();
        ctx.getSource().method_9226(() -> class_2561.method_43470("Stage: " + StageManager.getStage(world)), false);
        return 1;
    }

    private static int stageSet(CommandContext<class_2168> ctx, int value) {
        class_3218 world = ctx.getSource().method_9225();
        // The argument type already limits value to 1..5 before this runs, so setStage gets no
        // out-of-range input from this path.
        StageManager.setStage(world, value);
        ctx.getSource().method_9226(() -> class_2561.method_43470("Stage set to " + value), true);
        return 1;
    }

    private static int stageAdvance2(CommandContext<class_2168> ctx) {
        class_3218 world = ctx.getSource().method_9225();
        // advance2 and advance3 set the stage outright, whatever it was before, so they can also
        // move it back, for example from 4 to 2.
        StageManager.setStage(world, 2);
        ctx.getSource().method_9226(() -> class_2561.method_43470("Stage advanced to 2"), true);
        return 1;
    }

    private static int stageAdvance3(CommandContext<class_2168> ctx) {
        class_3218 world = ctx.getSource().method_9225();
        StageManager.setStage(world, 3);
        ctx.getSource().method_9226(() -> class_2561.method_43470("Stage advanced to 3"), true);
        return 1;
    }


    // --- Campfire-Handlers (schauen das Fadenkreuz an) ---

    private static int campfireIgnite(CommandContext<class_2168> ctx, int seconds) throws CommandSyntaxException
    {
        // Crosshair handlers need a player source; any other source gets the game's error. The ray
        // result is cast and used without checking what it hit.
        class_3222 player = ctx.getSource().method_9207();
        // tickDelta 0 takes the player's current eye position, and false means fluids do not stop
        // the ray.
        class_3965 hit = (class_3965) player.method_5745(6.0, 0.0f, false); // 6 Blöcke
        class_2338 pos = hit.method_17777();

        class_2680 state = player.method_37908().method_8320(pos);
        // instanceof accepts the campfire block class and any subclass of it; anything else gets
        // an error and returns 0.
        if (!(state.method_26204() instanceof class_3922))
        {
            ctx.getSource().method_9213(class_2561.method_43470("Kein Campfire im Fadenkreuz."));
            return 0;
        }

        // Only an unlit campfire is changed. An already lit one keeps its state and just gets the
        // timer below.
        if (!state.method_11654(class_3922.field_17352))
        {
            player.method_37908().method_8652(pos, state.method_11657(class_3922.field_17352, true), 3 | 8);
        }

        // The count is handed to CampfireTimers as given, and the feedback shows it with a t
        // suffix.
        CampfireTimers.scheduleExtinguish(ctx.getSource().method_9225(), pos, seconds);
        ctx.getSource().method_9226(() -> class_2561.method_43470("Campfire lit + timer " + seconds + "t"), true);
        return 1;
    }

    private static int campfireFuel(CommandContext<class_2168> ctx, int seconds) throws CommandSyntaxException
    {
        class_3222 player = ctx.getSource().method_9207();
        class_3965 hit = (class_3965) player.method_5745(6.0, 0.0f, false);
        class_2338 pos = hit.method_17777();

        class_2680 state = player.method_37908().method_8320(pos);
        // Fuel is only added to a lit campfire. An unlit one or any other block gets an error and
        // returns 0.
        if (!(state.method_26204() instanceof class_3922) || !state.method_11654(class_3922.field_17352))
        {
            ctx.getSource().method_9213(class_2561.method_43470("Kein brennendes Campfire im Fadenkreuz."));
            return 0;
        }

        CampfireTimers.addFuel(ctx.getSource().method_9225(), pos, seconds);
        ctx.getSource().method_9226(() -> class_2561.method_43470("Campfire +" + seconds + "t Brennzeit"), true);
        return 1;
    }

    private static int campfireInfo(CommandContext<class_2168> ctx) throws CommandSyntaxException
    {
        class_3222 player = ctx.getSource().method_9207();
        class_3965 hit = (class_3965) player.method_5745(6.0, 0.0f, false);
        class_2338 pos = hit.method_17777();

        // There is no block check here, so any targeted position is queried, and the reported
        // value is whatever CampfireTimers returns for it.
        long ticks = CampfireTimers.getRemaining(ctx.getSource().method_9225(), pos);
        ctx.getSource().method_9226(() -> class_2561.method_43470("Campfire timer: " + ticks + "t"), false);
        return 1;
    }

    // --- Season-Handler ---

    private static int seasonPulse(CommandContext<class_2168> ctx) {
        // Runs one season pulse right away on the source's world and reports only to the sender.
        evnerio.mcth.feature.world.SeasonWorldEffects.pulse(ctx.getSource().method_9225());
        ctx.getSource().method_9226(() -> class_2561.method_43470("Season pulse OK"), false);
        return 1;
    }

    private static int gloomStatus(CommandContext<class_2168> c) {
        var world = c.getSource().method_9225();
        boolean tonight = GloomManager.isGloomTonight(world);
        // The modulo keeps only the tick within the current day, so a value of 30000 shows as
        // 6000.
        long t = world.method_8532() % 24000L;
        c.getSource().method_9226(() -> class_2561.method_43470("Gloom tonight=" + tonight + ", time=" + t), false);
        return 1;
    }

    private static int obsidianSchedule(CommandContext<class_2168> c) throws CommandSyntaxException {
        var world = c.getSource().method_9225();
        // Block im Fadenkreuz des Spielers
        var player = c.getSource().method_9207();
        class_3965 hit = (class_3965) player.method_5745(6.0, 0.0f, false);
        // The boolean from scheduleIfRitual drives both the message text and the 1 or 0 result.
        boolean ok = evnerio.mcth.feature.world.ObsidianControl.scheduleIfRitual(world, hit.method_17777());
        c.getSource().method_9226(() -> class_2561.method_43470(ok ? "Ritual scheduled" : "Kein Ritual gefunden"), false);
        // A failure still goes out as normal feedback rather than as an error; only the 0 return
        // marks it.
        return ok ? 1 : 0;
    }

}
