/*
 * Drives a started Game through ticks, chat commands and direct calls on the player and server to
 * check the hardcore rules. A death or a marker file in the world dir stops the server and removes
 * the world, hunger drains and slows the player by stage, and jumping, eating and mining depend on
 * the food level. Each test starts its own Game, and stage changes go through the /mcthdbg chat
 * command before the tick that should show them. The ticksToBreak helper turns mining speed into a
 * tick count by placing a block, starting to break it and ticking until the position reads as air.
 */
package evnerio.mcth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1324;
import net.minecraft.class_1702;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2848;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class HardcoreHungerTest {
    /** J3: a death marks the world, stops the server and the stop deletes the world. */
    @Test
    void deathEndsAndDeletesTheWorld() {
        Game game = Game.start();
        // The world path is read before the death, since afterwards the directory should be gone
        // and only this saved path can show that.
        Path world = game.server.worldDir();
        game.player.method_5643(game.player.method_48923().method_48830(), 100);
        // One tick after the 100 damage must be enough: by then the server is stopped and the
        // world dir deleted.
        game.tick(1);
        assertTrue(game.server.isStopped());
        assertFalse(Files.exists(world));
    }

    @Test
    void markedWorldStopsAtOnceWhilePeacefulIsUndoneAndANormalStopKeepsTheWorld() throws Exception {
        Game game = Game.start();
        // The difficulty set here must not outlast a tick: afterwards the server reports
        // class_1267.field_5805 instead.
        game.server.method_3776(class_1267.field_5801, true);
        game.tick(1);
        assertEquals(class_1267.field_5805, game.server.method_27728().method_207());
        // This stop is not caused by a death, and the world dir must still exist after it, so
        // deletion hangs on the marker and not on stopping.
        game.server.method_3747(false);
        Path world = game.server.worldDir();
        assertTrue(Files.isDirectory(world));
        // The marker file alone, with no death in this session, must make the restarted server
        // stop on its first tick and delete the world.
        Files.createFile(world.resolve("mcth.hardcore.dead"));
        // Restarting in the same game dir loads the world that now holds the marker.
        Game dead = Game.startIn(FabricLoader.getInstance().getGameDir());
        dead.tick(1);
        assertTrue(dead.server.isStopped());
        assertFalse(Files.exists(world));
    }

    /** J11: from stage 3, exhaustion each tick (more when sprinting), and the slow-downs and sprint stop when starving. */
    @Test
    void stageThreeHungerDrainAndStarvingSlowDowns() {
        Game game = Game.start();
        class_3222 p = game.player;
        class_1702 hunger = p.method_7344();
        float before = hunger.method_35219();
        game.tick(1);
        // Below stage 3 one tick adds no exhaustion (tolerance 1e-6).
        assertEquals(before, hunger.method_35219(), 1e-6);
        game.chat("/mcthdbg stage set 3");
        before = hunger.method_35219();
        game.tick(1);
        // At stage 3 every tick adds 0.0025 exhaustion.
        assertEquals(0.0025f, hunger.method_35219() - before, 1e-5);
        // After this packet the next tick costs 0.0145, that is 0.0025 base plus 0.012 extra for
        // the sprint state the test doc describes.
        p.field_13987.method_12045(new class_2848(p, class_2848.class_2849.field_12981));
        before = hunger.method_35219();
        game.tick(1);
        assertEquals(0.0145f, hunger.method_35219() - before, 1e-5);
        // Food level 1 counts as starving: after one tick both fixed-UUID speed modifiers are
        // present and the player is not sprinting despite the packet.
        hunger.method_7580(1);
        p.field_13987.method_12045(new class_2848(p, class_2848.class_2849.field_12981));
        game.tick(1);
        class_1324 speed = p.method_5996(class_5134.field_23719);
        assertNotNull(speed.method_6199(UUID.fromString("bfa6d7f9-0a2a-4f2d-b0f3-7d3c2a8b0c10")));
        assertNotNull(speed.method_6199(UUID.fromString("c28e76a9-6d6d-42d5-bb7b-2c9c18f9b7a2")));
        assertFalse(p.method_5624());
        // Refilling to 20 must remove both modifiers within one tick.
        hunger.method_7580(20);
        game.tick(1);
        assertNull(speed.method_6199(UUID.fromString("bfa6d7f9-0a2a-4f2d-b0f3-7d3c2a8b0c10")));
        assertNull(speed.method_6199(UUID.fromString("c28e76a9-6d6d-42d5-bb7b-2c9c18f9b7a2")));
        p.field_13987.method_12045(new class_2848(p, class_2848.class_2849.field_12981));
        // Even at full food, after this pair of packets the player is not sprinting.
        p.field_13987.method_12045(new class_2848(p, class_2848.class_2849.field_12985));
        assertFalse(p.method_5624());
    }

    @Test
    void jumpsNeedFoodAndCostExhaustionAndStarvingHurtsEvenOnEasy() {
        Game game = Game.start();
        class_3222 p = game.player;
        game.tick(1);
        // At food level 2 the jump flag gives no upward motion on the next tick, so the vertical
        // velocity stays at or below 0.
        p.method_7344().method_7580(2);
        p.method_6100(true);
        game.tick(1);
        assertTrue(p.method_18798().field_1351 <= 0);
        // At food level 10 the same flag makes the player rise, and that jump costs exactly 0.2
        // exhaustion.
        p.method_7344().method_7580(10);
        p.method_6100(true);
        float before = p.method_7344().method_35219();
        game.tick(1);
        assertTrue(p.method_18798().field_1351 > 0);
        assertEquals(0.2f, p.method_7344().method_35219() - before, 1e-5);

        // Health 10, food 0, method_7581(0) and 80 ticks at difficulty field_5805 must leave the
        // player with less than 10 health.
        game.server.method_3776(class_1267.field_5805, true);
        p.method_6033(10);
        p.method_7344().method_7580(0);
        p.method_7344().method_7581(0);
        game.tick(80);
        assertTrue(p.method_6032() < 10);
    }

    @Test
    void rawMeatMayGiveHungerAndStageFourFoodCostsExhaustion() {
        Game game = Game.start();
        class_3222 p = game.player;
        // The effect comes from eating at random, so this loop eats up to 100 times and stops at
        // the first eat that leaves field_5903 on the player.
        for (int i = 0; i < 100 && !p.method_6059(class_1294.field_5903); i++) p.method_18866(p.method_37908(), new class_1799(class_1802.field_8046));
        class_1293 effect = p.method_6112(class_1294.field_5903);
        // The effect from the meat lasts 300 ticks at amplifier 0.
        assertEquals(300, effect.method_5584());
        assertEquals(0, effect.method_5578());

        // At stage 4, eating item field_8229 from food 10 must end at food 15 (+5) and add at
        // least 2.0 exhaustion.
        game.chat("/mcthdbg stage set 4");
        p.method_7344().method_7580(10);
        p.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8229));
        // This starts using the held item, and the 32 ticks that follow finish the eating.
        p.field_13974.method_14256(p, p.method_37908(), p.method_6047(), class_1268.field_5808);
        float before = p.method_7344().method_35219();
        game.tick(32);
        assertEquals(15, p.method_7344().method_7586());
        assertTrue(p.method_7344().method_35219() - before >= 2.0f);
    }

    /** J12: breaking needs a suitable tool unless the block is hand-breakable, is slower when hungry, and always goes through. */
    @Test
    void miningNeedsToolsAndFood() {
        Game game = Game.start();
        class_3222 p = game.player;
        // With a bare hand, block field_10340 gives break speed 0, while field_10566 stays at 1.0.
        assertEquals(0.0f, p.method_7351(class_2246.field_10340.method_9564()));
        assertEquals(1.0f, p.method_7351(class_2246.field_10566.method_9564()));
        p.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8403));
        // The tool's speed at full food is the reference for the hunger factors: food 3 halves it
        // and food 2 leaves 0.35 of it, so a speed of 6.0 would become 3.0 and then 2.1.
        float fed = p.method_7351(class_2246.field_10340.method_9564());
        p.method_7344().method_7580(3);
        assertEquals(fed / 2, p.method_7351(class_2246.field_10340.method_9564()));
        p.method_7344().method_7580(2);
        assertEquals(fed * 0.35f, p.method_7351(class_2246.field_10340.method_9564()));

        p.method_7344().method_7580(20);
        // Each break uses its own x in the row at y -1, z 3, so no call finds a block already
        // broken by an earlier one.
        int fedTicks = ticksToBreak(game, new class_2338(0, -1, 3), class_2246.field_10340);
        p.method_7344().method_7580(2);
        assertTrue(ticksToBreak(game, new class_2338(1, -1, 3), class_2246.field_10340) > fedTicks);

        p.method_6122(class_1268.field_5808, class_1799.field_8037);
        p.method_7344().method_7580(20);
        // With a bare hand and full food, stone must stay unbroken for all 200 ticks.
        assertEquals(-1, ticksToBreak(game, new class_2338(2, -1, 3), class_2246.field_10340));
        float before = p.method_7344().method_35219();
        // A hand-breakable block still breaks, and the whole break costs exactly 0.05 exhaustion.
        assertTrue(ticksToBreak(game, new class_2338(3, -1, 3), class_2246.field_10566) > 0);
        assertEquals(0.05f, p.method_7344().method_35219() - before, 1e-5);
        // In game mode field_9220 the bare-hand speed on stone becomes 1.0 instead of 0.
        p.method_7336(net.minecraft.class_1934.field_9220);
        assertEquals(1.0f, p.method_7351(class_2246.field_10340.method_9564()));
    }

    /** The player starts breaking the block and holds on; the ticks until it breaks, or -1 within 200. */
    private static int ticksToBreak(Game game, class_2338 pos, net.minecraft.class_2248 block) {
        // Flag 3 is the usual block-update and client-notify pair, so the world and the player see
        // the new block at once.
        game.player.method_37908().method_8652(pos, block.method_9564(), 3);
        // Breaking is started only once; holding on is simulated by the ticks below.
        game.player.field_13974.startBreaking(pos);
        for (int t = 1; t <= 200; t++) {
            game.tick(1);
            // The check runs after each tick, so a block gone after the first tick returns 1, and
            // 0 is never returned.
            if (game.player.method_37908().method_8320(pos).method_26215()) return t;
        }
        return -1;
    }
}
