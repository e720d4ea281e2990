/*
 * Checks stage progress and seasons through the started Game. Stages rise on world events and on a
 * beacon over a netherite pyramid, are announced in chat, change player attributes and survive a
 * restart. Seasons are driven by /mcth and /mcthdbg commands whose replies are read back with
 * lastChat, and by setting the world time to a day boundary. Crop growth and winter snow and ice
 * are checked by placing blocks directly and ticking or pulsing the season logic, then reading the
 * blocks back.
 */
package evnerio.mcth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import evnerio.mcth.season.Season;
import evnerio.mcth.season.SeasonManager;
import evnerio.mcth.stage.StageManager;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1928;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_5819;

import org.junit.jupiter.api.Test;

class StageSeasonTest {
    /** J4: stages raised by the portal, the Wither, the Ender Dragon and the beacon, applied to players and kept over a restart. */
    @Test
    void stagesAdvanceAnnounceApplyAndPersist() {
        Game game = Game.start();
        class_3218 world = game.server.method_30002();
        // Placing block field_10316 and ticking once must raise the stage to 2 and post the German
        // announcement.
        world.method_8652(new class_2338(5, 1, 0), class_2246.field_10316.method_9564(), 3);
        game.tick(1);
        assertEquals(2, StageManager.getStage(world));
        assertTrue(game.client.chat.contains("Stage 2 aktiviert."));

        world.method_8649(class_1299.field_6119.method_5883(world));
        // The Wither is found again near the player and killed with 1000 damage, which raises the
        // stage to 3.
        world.method_8390(net.minecraft.class_1528.class, game.player.method_5829().method_1014(5), e -> true).get(0).method_5643(world.method_48963().method_48830(), 1000);
        assertEquals(3, StageManager.getStage(world));
        assertEquals(10.0, game.player.method_5996(class_5134.field_23716).method_6201());
        class_3222 respawned = game.server.method_3760().method_14556(game.player, false);
        // The respawned player object must get the stage-3 value of 10.0 again, not only the
        // original player.
        assertEquals(10.0, respawned.method_5996(class_5134.field_23716).method_6201());

        // An Ender Dragon killed without ever being added to the world still raises the stage to
        // 4.
        class_1299.field_6116.method_5883(world).method_5643(world.method_48963().method_48830(), 1000);
        assertEquals(4, StageManager.getStage(world));
        assertNotNull(respawned.method_5996(class_5134.field_23721).method_6199(java.util.UUID.fromString("6a7b31f2-1c7e-4a8a-9c9b-8b2f5b7c1111")));

        game.server.method_3747(false);
        Game again = Game.startIn(FabricLoader.getInstance().getGameDir());
        assertEquals(4, StageManager.getStage(again.server.method_30002()));
        // After a normal stop and a restart in the same dir, the stage and the player's 10.0 are
        // read back from the saved world.
        assertEquals(10.0, again.player.method_5996(class_5134.field_23716).method_6201());
    }

    @Test
    void beaconOnAFullNetheritePyramidGivesStageFive() {
        Game game = Game.start();
        class_3218 world = game.server.method_30002();
        class_2338 beacon = new class_2338(20, 4, 20);
        // Levels 1 to 4 under the beacon are (2L+1)² blocks each, 9 + 25 + 49 + 81 = 164, less the
        // one skipped corner of level 4, so 163 are placed.
        for (int level = 4; level >= 1; level--)
            for (int dx = -level; dx <= level; dx++)
                for (int dz = -level; dz <= level; dz++)
                    if (level != 4 || dx != 4 || dz != 4) world.method_8652(beacon.method_10069(dx, -level, dz), class_2246.field_22108.method_9564(), 3);
        world.method_8652(beacon, class_2246.field_10327.method_9564(), 3);
        game.player.field_13974.method_14262(game.player, world, class_1799.field_8037, class_1268.field_5808, Game.hit(beacon));
        // With one corner missing, using the beacon leaves the stage at 1.
        assertEquals(1, StageManager.getStage(world));
        world.method_8652(beacon.method_10069(4, -4, 4), class_2246.field_22108.method_9564(), 3);
        game.player.field_13974.method_14262(game.player, world, class_1799.field_8037, class_1268.field_5808, Game.hit(beacon));
        // Filling the corner and using the beacon again gives stage 5 at once.
        assertEquals(5, StageManager.getStage(world));
        assertTrue(game.client.chat.contains("Stage 5 aktiviert."));
    }

    /** J5 (stage part): the debug command reads and sets the stage, within 1..5, for operators only. */
    @Test
    void debugStageCommandsNeedPermissionAndRange() {
        Game game = Game.start();
        game.chat("/mcthdbg stage set 4");
        game.chat("/mcthdbg stage get");
        assertEquals("Stage: 4", game.lastChat());
        game.chat("/mcthdbg stage set 9");
        // The range error comes from the argument's own bound of 5, and the stage stays at 4.
        assertEquals("Integer must not be more than 5, found 9", game.lastChat());
        // This is a single word; afterwards the stage must be 3.
        game.chat("/mcthdbg stage advance3");
        assertEquals(3, StageManager.getStage(game.server.method_30002()));
        class_3222 guest = game.server.method_3760().join("Guest", 0, 2, 0, 2);
        // A non-operator's command returns 0 and leaves the stage at 3.
        assertEquals(0, game.server.method_3734().method_44252(guest.method_5671(), "/mcthdbg stage advance2"));
        assertEquals(3, StageManager.getStage(game.server.method_30002()));
    }

    /** J6: /mcth season get, set (with "fall" and unknown names), next, setDays, and the day change. */
    @Test
    void seasonCommandsAndDayChanges() {
        Game game = Game.start();
        class_3218 world = game.server.method_30002();
        game.chat("/mcth season set winter");
        assertTrue(game.client.chat.contains("Season changed: Winter"));
        game.chat("/mcth season get");
        assertEquals("Season: WINTER (7 days/season)", game.lastChat());
        // Upper-case FALL is accepted and maps to AUTUMN.
        game.chat("/mcth season set FALL");
        assertEquals(Season.AUTUMN, SeasonManager.getSeason(world));
        game.chat("/mcth season set foo");
        assertEquals("Unknown season: foo", game.lastChat());
        // An unknown name only replies and keeps the current season.
        assertEquals(Season.AUTUMN, SeasonManager.getSeason(world));
        game.chat("/mcth season set winter");
        game.chat("/mcth season next");
        // Next from WINTER wraps to SPRING, and prev wraps back.
        assertEquals(Season.SPRING, SeasonManager.getSeason(world));
        game.chat("/mcth season prev");
        assertEquals(Season.WINTER, SeasonManager.getSeason(world));
        game.chat("/mcth season next");
        game.chat("/mcth season setDays 3");
        // With 3 days per season, time 3 × 24000 − 1 = 71999 reaches the day boundary 72000 on the
        // next tick, moving SPRING to SUMMER.
        world.setTime(3 * 24000 - 1);
        game.tick(1);
        assertEquals(Season.SUMMER, SeasonManager.getSeason(world));
        assertEquals("Season changed: Summer", game.lastChat());
    }

    /** J7: random ticks leave crops alone in winter, and in summer can grow one even where vanilla growth has no light. */
    @Test
    void cropsFollowTheSeason() {
        Game game = Game.start();
        class_3218 world = game.server.method_30002();
        class_2338 open = new class_2338(26, 1, 30), dark = new class_2338(30, 1, 30);
        for (class_2338 crop : new class_2338[]{open, dark}) {
            world.method_8652(crop.method_10074(), class_2246.field_10362.method_9564(), 3);
            world.method_8652(crop, class_2246.field_10293.method_9564(), 3);
        }
        // Stone at x+1 from y 0 to 2 and on top encloses the dark crop.
        for (int y = 0; y <= 2; y++) world.method_8652(dark.method_10069(1, y - 1, 0), class_2246.field_10340.method_9564(), 3);
        world.method_8652(dark.method_10084(), class_2246.field_10340.method_9564(), 3);
        // Sets a game rule on the world to 20000 before the five-tick checks.
        world.method_8450().method_20746(class_1928.field_19399).method_35236(20000, game.server);
        game.chat("/mcth season set winter");
        game.tick(5);
        // In winter five ticks leave the open crop at age 0.
        assertEquals(0, age(world, open));
        game.chat("/mcth season set summer");
        game.tick(5);
        assertTrue(age(world, dark) > 0);

        // The summer step comes on top of the vanilla step of the same random tick.
        int most = 0;
        for (long seed = 0; seed < 200; seed++) {
            world.method_8652(open, class_2246.field_10293.method_9564(), 2);
            // Each seed resets the crop to age 0 and runs one random tick with its own seeded
            // random, so the 200 runs are repeatable.
            class_2246.field_10293.method_9514(world.method_8320(open), world, open, class_5819.method_43049(seed));
            most = Math.max(most, age(world, open));
        }
        // The highest age reached must be exactly 2, one vanilla step plus one summer step, never
        // more.
        assertEquals(2, most);
    }

    private static int age(class_3218 world, class_2338 pos) { return ((class_2302) class_2246.field_10293).method_9829(world.method_8320(pos)); }

    /** J8: from stage 2, winter rain lays snow on open ground and freezes open water; not while clear. */
    @Test
    void winterRainLaysSnowAndIce() {
        Game game = Game.start();
        class_3218 world = game.server.method_30002();
        // Water goes in every other x column from -12 to 10, across z -12 to 11 at y 0, leaving
        // ground between the columns.
        for (int x = -12; x < 12; x += 2) for (int z = -12; z < 12; z++) world.method_8652(new class_2338(x, 0, z), class_2246.field_10382.method_9564(), 3);
        game.chat("/mcthdbg stage set 2");
        game.chat("/mcth season set winter");
        game.chat("/mcthdbg season pulse");
        // Without rain a pulse makes neither block field_10477 nor field_10295.
        assertEquals(0, count(world, class_2246.field_10477) + count(world, class_2246.field_10295));
        world.setRaining(true);
        game.chat("/mcthdbg season pulse");
        // With rain the same pulse must produce both blocks.
        assertTrue(count(world, class_2246.field_10477) > 0);
        assertTrue(count(world, class_2246.field_10295) > 0);
    }

    private static int count(class_3218 world, net.minecraft.class_2248 block) {
        int n = 0;
        // Scans x and z from -13 to 12 and y from 0 to 1, which covers every water column and the
        // layer above it.
        for (class_2338 p : class_2338.method_10097(new class_2338(-13, 0, -13), new class_2338(12, 1, 12))) if (world.method_8320(p).method_27852(block)) n++;
        return n;
    }
}
