/*
 * Tests campfire lighting, fuel and spreading, lighting sticks, the debug commands that act on the
 * block in the crosshair, the cauldron obsidian ritual, burning on netherrack and the sleep time
 * boost. Each test runs on the method_30002 world of a game started for its instance. The helpers
 * put a stack in the main hand and use it on a block's top face, tell whether a block is a lit
 * campfire, and jump world time ahead. CampfireTimers is read directly to check the remaining burn
 * time.
 */
package evnerio.mcth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import evnerio.mcth.feature.world.CampfireTimers;
import evnerio.mcth.registry.ModItems;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2848;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3922;

import org.junit.jupiter.api.Test;

class FireSleepTest {
    private final Game game = Game.start();
    private final class_3218 world = game.server.method_30002();
    private final class_3222 player = game.player;
    /**
     * A campfire state with field_17352 false, used to place campfires that are not burning.
     */
    private static final class_2680 UNLIT = class_2246.field_17350.method_9564().method_11657(class_3922.field_17352, false);

    private class_1799 use(class_1799 stack, class_2338 pos) {
        player.method_6122(class_1268.field_5808, stack);
        player.field_13974.method_14262(player, world, stack, class_1268.field_5808, Game.hit(pos));
        return stack;
    }

    /**
     * Returns false for any block that is not a class_3922, so reading the property never fails on
     * a block that has been replaced.
     */
    private boolean lit(class_2338 pos) {
        class_2680 s = world.method_8320(pos);
        return s.method_26204() instanceof class_3922 && s.method_11654(class_3922.field_17352);
    }

    /**
     * Sets time ticks − 1 ahead, then runs one real tick, so the last step of the jump runs the
     * server's tick logic. For example, skip(7200) from T sets T+7199 and ticks once.
     */
    private void skip(long ticks) {
        world.setTime(world.method_8510() + ticks - 1);
        game.tick(1);
    }

    /** J13: placed unlit, lit by flint and steel for 6000 ticks, fed by sticks, put out by rain, spreading to neighbours. */
    @Test
    void campfiresBurnOutAreFedGoOutInRainAndSpread() {
        // The campfire item is used on the block below a, so it lands at a, unlit.
        class_2338 a = new class_2338(0, 0, 3);
        use(new class_1799(class_2246.field_17350), a.method_10074());
        assertTrue(world.method_8320(a).method_27852(class_2246.field_17350));
        assertFalse(lit(a));
        use(new class_1799(class_1802.field_8884), a);
        assertTrue(lit(a));
        // Lighting gives 6000 ticks, and one stick adds 1200 for 7200 and is used up, so
        // skip(7200) lets the fire run out.
        assertEquals(6000, CampfireTimers.getRemaining(world, a));
        class_1799 stick = use(new class_1799(class_1802.field_8600), a);
        assertEquals(7200, CampfireTimers.getRemaining(world, a));
        assertTrue(stick.method_7960());
        skip(7200);
        assertFalse(lit(a));

        // a2 is beside a, c is beside b and d is beside c, so d can light only after c has had
        // time to spread to it.
        class_2338 a2 = new class_2338(1, 0, 3), b = new class_2338(4, 0, 3), c = new class_2338(5, 0, 3), d = new class_2338(6, 0, 3);
        for (class_2338 p : new class_2338[]{a, a2, b, c, d}) world.method_8652(p, UNLIT, 3);
        use(new class_1799(class_1802.field_8884), a);
        // b is lit with field_8814 rather than flint and steel. After 32 ticks c must be lit with
        // 3000 ticks left, within 32.
        use(new class_1799(class_1802.field_8814), b);
        game.tick(32);
        assertTrue(lit(a2) && lit(c));
        assertEquals(3000, CampfireTimers.getRemaining(world, c), 32);
        game.tick(32);
        assertTrue(lit(d));
        // One tick of rain must put out all five fires.
        world.setRaining(true);
        game.tick(1);
        assertFalse(lit(a) || lit(a2) || lit(b) || lit(c) || lit(d));
    }

    @Test
    void lightingSticksLightAfterTheDrawnTimeAndStopAtADistance() {
        class_2338 fire = new class_2338(0, 0, 2);
        world.method_8652(fire, UNLIT, 3);
        class_1799 sticks = use(new class_1799(ModItems.LIGHTING_STICKS), fire);
        // The required tick count is stored in the stack's data under mcth_required and lies in
        // 120..240, so the test reads it instead of assuming a value.
        int required = sticks.method_7969().method_10550("mcth_required");
        assertTrue(required >= 120 && required <= 240);
        // One tick short of required the fire stays unlit and method_7589 of the player's
        // method_7344 still reads 0. The next tick lights it with the normal 6000.
        game.tick(required - 1);
        assertFalse(lit(fire));
        assertEquals(0.0f, player.method_7344().method_7589());
        game.tick(1);
        assertTrue(lit(fire));
        assertEquals(6000, CampfireTimers.getRemaining(world, fire));

        // The same sticks are started on another campfire. Moving the player to (10.5, 0, 10.5)
        // must end the use within one tick and remove mcth_progress from the stack.
        class_2338 other = new class_2338(2, 0, 2);
        world.method_8652(other, UNLIT, 3);
        use(sticks, other);
        player.method_5814(10.5, 0, 10.5);
        game.tick(1);
        assertFalse(player.method_6115());
        assertFalse(sticks.method_7969().method_10545("mcth_progress"));
    }

    /** J5 (campfire and obsidian part): the debug commands act on the block in the crosshair. */
    @Test
    void debugCommandsUseTheCrosshairTarget() {
        class_2338 fire = new class_2338(0, 1, 3);
        world.method_8652(fire, UNLIT, 3);
        // The player is placed at (0.5, 0, 0.5) with both angles 0 so the crosshair rests on the
        // campfire. Later, 27 as the last angle points it at the cauldron pair.
        player.method_5808(0.5, 0, 0.5, 0f, 0f);
        // run returns the command's result, which is 0 here because fuel needs a burning campfire;
        // the reply text is matched word for word.
        assertEquals(0, run("/mcthdbg campfire fuel 10"));
        assertEquals("Kein brennendes Campfire im Fadenkreuz.", game.lastChat());
        game.chat("/mcthdbg campfire ignite 10");
        assertTrue(lit(fire));
        game.chat("/mcthdbg campfire info");
        // ignite 10 sets the timer to 10, and the tick run by the next chat call brings it to 9t.
        assertEquals("Campfire timer: 9t", game.lastChat());
        // With the campfire replaced by another block, ignite fails with a different message.
        world.method_8652(fire, class_2246.field_10340.method_9564(), 3);
        assertEquals(0, run("/mcthdbg campfire ignite 10"));
        assertEquals("Kein Campfire im Fadenkreuz.", game.lastChat());

        game.chat("/mcthdbg stage set 2");
        class_2338 cauldron = new class_2338(0, 0, 2);
        world.method_8652(cauldron, class_2246.field_27098.method_9564(), 3);
        world.method_8652(cauldron.method_10084(), class_2246.field_10382.method_9564(), 3);
        player.method_5808(0.5, 0, 0.5, 0f, 27f);
        assertEquals(1, run("/mcthdbg obsidian schedule"));
        assertEquals("Ritual scheduled", game.lastChat());
    }

    /**
     * Runs the command through the server's dispatcher as the player and returns its numeric
     * result, which game.chat does not give.
     */
    private int run(String command) {
        return game.server.method_3734().method_44252(player.method_5671(), command);
    }

    /** J14: from stage 2 a water bucket on a lava cauldron starts the ritual that leaves obsidian, as does lava over a water cauldron; obsidian by water turns to stone. */
    @Test
    void obsidianRitualAndQuenching() {
        // Before stage 2 the bucket used on the cauldron puts nothing above it. After the stage
        // change it puts field_10382 above and leaves field_8550 in the player's hand.
        class_2338 cauldron = new class_2338(3, 0, 0);
        world.method_8652(cauldron, class_2246.field_27098.method_9564(), 3);
        use(new class_1799(class_1802.field_8705), cauldron);
        assertTrue(world.method_8320(cauldron.method_10084()).method_26215());
        game.chat("/mcthdbg stage set 2");
        use(new class_1799(class_1802.field_8705), cauldron);
        assertTrue(world.method_8320(cauldron.method_10084()).method_27852(class_2246.field_10382));
        assertTrue(player.method_6047().method_31574(class_1802.field_8550));
        // 600 ticks later the cauldron must be field_10593 with air above, and a field_8281 item
        // entity must lie within 8 blocks of the player.
        skip(600);
        assertTrue(world.method_8320(cauldron).method_27852(class_2246.field_10593));
        assertTrue(world.method_8320(cauldron.method_10084()).method_26215());
        assertFalse(world.method_8390(class_1542.class, player.method_5829().method_1014(8), e -> e.method_6983().method_31574(class_1802.field_8281)).isEmpty());
        // Lava over a water cauldron near the player is timed by the scan and also ends in obsidian.
        world.method_8652(cauldron, class_2246.field_27097.method_9564(), 3);
        world.method_8652(cauldron.method_10084(), class_2246.field_10164.method_9564(), 3);
        // The tick before skip lets the per-tick scan find the pair and start its timer, which
        // skip then runs out.
        game.tick(1);
        skip(600);
        assertTrue(world.method_8320(cauldron).method_27852(class_2246.field_10593));

        // Three cases for one tick: field_10540 beside water becomes field_10340; field_10445
        // beside water alone stays; field_10445 with water on one side and field_10164 on the
        // other becomes field_10340.
        world.method_8652(new class_2338(-3, 0, 0), class_2246.field_10540.method_9564(), 3);
        world.method_8652(new class_2338(-4, 0, 0), class_2246.field_10382.method_9564(), 3);
        world.method_8652(new class_2338(-4, 0, 2), class_2246.field_10445.method_9564(), 3);
        world.method_8652(new class_2338(-5, 0, 2), class_2246.field_10382.method_9564(), 3);
        world.method_8652(new class_2338(-4, 0, 4), class_2246.field_10445.method_9564(), 3);
        world.method_8652(new class_2338(-5, 0, 4), class_2246.field_10382.method_9564(), 3);
        world.method_8652(new class_2338(-3, 0, 4), class_2246.field_10164.method_9564(), 3);
        game.tick(1);
        assertTrue(world.method_8320(new class_2338(-3, 0, 0)).method_27852(class_2246.field_10340));
        assertTrue(world.method_8320(new class_2338(-4, 0, 2)).method_27852(class_2246.field_10445));
        assertTrue(world.method_8320(new class_2338(-4, 0, 4)).method_27852(class_2246.field_10340));
    }

    /** J15: from stage 2, bare feet on netherrack in the Nether catch fire. */
    @Test
    void barefootOnNetherrackBurns() {
        // Stage 2 comes first because the burning starts from there; the player stands on
        // field_10515 over a field_9987 block in the field_25180 world.
        game.chat("/mcthdbg stage set 2");
        class_3218 nether = game.server.method_3847(class_1937.field_25180);
        nether.method_8652(new class_2338(0, -2, 0), class_2246.field_9987.method_9564(), 3);
        nether.method_8652(new class_2338(0, -1, 0), class_2246.field_10515.method_9564(), 3);
        player.method_14251(nether, 0.5, 0, 0.5, 0, 0);
        // With field_8660 in slot field_6166 the player does not burn. With the slot emptied the
        // player burns after one tick, and 20 ticks later health is 18.
        player.method_5673(class_1304.field_6166, new class_1799(class_1802.field_8660));
        game.tick(1);
        assertFalse(player.method_5809());
        player.method_5673(class_1304.field_6166, class_1799.field_8037);
        game.tick(1);
        assertTrue(player.method_5809());
        game.tick(20);
        assertEquals(18, player.method_6032());
    }

    /** J30: sleeping speeds up time and random ticks; a server-side wake-up waits for the player's leave-bed request; a stop keeps the world's speed. */
    @Test
    void sleepSpeedsTimeAndWakesOnlyOnRequest() {
        // From 13000, one tick in bed moves time to 13030, 30 per tick, and sets the rule
        // field_19399 to 90.
        world.method_29199(13000);
        player.method_18403(new class_2338(0, 0, 0));
        game.tick(1);
        assertEquals(13030, world.method_8532());
        assertEquals(90, world.method_8450().method_8356(class_1928.field_19399));
        // method_7358(false, true) on the server leaves the player asleep. Only the leave-bed
        // packet through field_13987 wakes them, and the next tick puts the rule back to 3.
        player.method_7358(false, true);
        assertTrue(player.method_6113());
        player.field_13987.method_12045(new class_2848(player, class_2848.class_2849.field_12986));
        assertFalse(player.method_6113());
        game.tick(1);
        assertEquals(3, world.method_8450().method_8356(class_1928.field_19399));
        player.method_18403(new class_2338(0, 0, 0));
        player.method_7358(false, true);
        assertTrue(player.method_6113());
        // A stop during the boost saves the world's own speed.
        game.tick(1);
        // Stopping the server and starting a new game in FabricLoader's game directory reads the
        // rule from the world as loaded, not from the running one.
        game.server.method_3747(false);
        Game again = Game.startIn(FabricLoader.getInstance().getGameDir());
        assertEquals(3, again.server.method_30002().method_8450().method_8356(class_1928.field_19399));
    }
}
