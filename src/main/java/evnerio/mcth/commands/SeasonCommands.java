/*
 * Registers the operator-only /mcth season command tree, which reads or changes the current season
 * and the season length through SeasonManager for the world the command runs in. set takes a free
 * word, so it accepts names in any case and aliases beyond the suggestions. next and prev step
 * cyclically through the Season enum order. Every handler returns 1 on success, and set returns 0
 * with an error for an unknown name.
 */
package evnerio.mcth.commands;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import evnerio.mcth.season.Season;
import evnerio.mcth.season.SeasonManager;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public final class SeasonCommands {
    private SeasonCommands() {}

    public static void init() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, env) -> {
            dispatcher.register(
                    class_2170.method_9247("mcth")
                            .requires(src -> src.method_9259(2)) // OP level 2
                            .then(class_2170.method_9247("season")
                                    .then(class_2170.method_9247("get")
                                            .executes(ctx -> get(ctx)))
                                    .then(class_2170.method_9247("set")
                                                    .then(class_2170.method_9244("season"
                                                    , StringArgumentType.word())
                                                    .suggests((context, builder) -> class_2172.method_9253(new String[]{"spring", "summer", "autumn", "winter"}, builder))
                                                    .executes(ctx -> set(ctx, StringArgumentType.getString(ctx, "season")))))
                                    .then(class_2170.method_9247("setDays")
                                            .then(class_2170.method_9244("days", IntegerArgumentType.integer(1, 120))
                                                    .executes(ctx -> setDays(ctx, IntegerArgumentType.getInteger(ctx, "days")))))
                                    .then(class_2170.method_9247("next")
                                            .executes(ctx -> step(ctx, +1)))
                                    .then(class_2170.method_9247("prev")
                                            .executes(ctx -> step(ctx, -1)))
                            )

            );
        });
    }

    private static int get(CommandContext<class_2168> ctx) {
        class_2168 src = ctx.getSource();
        class_3218 world = src.method_9225();
        Season s = SeasonManager.getSeason(world);
        int days = SeasonManager.getSeasonDays(world);
        // The season is printed through the enum's toString, and days is the per-season length,
        // not the day count so far.
        src.method_9226(() -> class_2561.method_43470("Season: " + s + " (" + days + " days/season)"), false);
        return 1;
    }

    private static int set(CommandContext<class_2168> ctx, String name) {
        class_2168 src = ctx.getSource();
        class_3218 world = src.method_9225();

        // A null result means the name matched no case in parseSeason.
        Season target = parseSeason(name);
        if (target == null) {
            src.method_9213(class_2561.method_43470("Unknown season: " + name));
            return 0;
        }

        SeasonManager.setSeason(world, target);
        src.method_9226(() -> class_2561.method_43470("Set season to " + target), true);
        return 1;
    }

    private static int setDays(CommandContext<class_2168> ctx, int days) {
        class_2168 src = ctx.getSource();
        class_3218 world = src.method_9225();

        SeasonManager.setSeasonDays(world, days);
        src.method_9226(() -> class_2561.method_43470("Season length set to " + days + " days"), true);
        return 1;
    }

    private static int step(CommandContext<class_2168> ctx, int delta) {
        class_2168 src = ctx.getSource();
        class_3218 world = src.method_9225();

        Season current = SeasonManager.getSeason(world);
        // Java's % keeps the sign of the left operand, so ordinal 0 with delta -1 gives -1. The
        // next line adds the length, which turns that into the last index.
        int idx = (current.ordinal() + delta) % Season.values().length;
        if (idx < 0) idx += Season.values().length;
        Season target = Season.values()[idx];

        SeasonManager.setSeason(world, target);
        src.method_9226(() -> class_2561.method_43470("Season -> " + target), true);
        return 1;
    }

    private static Season parseSeason(String s) {
        // Lowercasing makes the match ignore case, so WINTER and Winter both select WINTER.
        switch (s.toLowerCase()) {
            case "spring": return Season.SPRING;
            case "summer": return Season.SUMMER;
            // fall is an alias for AUTUMN, even though the suggestion list offers only autumn.
            case "autumn", "fall": return Season.AUTUMN;
            case "winter": return Season.WINTER;
            // Unknown names return null, and set turns that into an error message and a 0 result.
            default: return null;
        }
    }
}
