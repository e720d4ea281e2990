/*
 * Tests of block behaviour, each run on a fresh Game started for its test instance. Blocks are set
 * straight into the server world, items are used by the player on a block's top face, and ticks or
 * seeded random ticks move the world on. After that the tests check block states, item damage,
 * light, chat and health. The helpers at, get, set, use, randomTick and slab wrap the longer game
 * calls, so each test reads as a short script.
 */
package evnerio.mcth;

import static org.junit.jupiter.api.Assertions.*;

import evnerio.mcth.registry.ModBlocks;
import evnerio.mcth.registry.ModItems;
import evnerio.mcth.world.block.DirtFarmlandSlabBlock;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class BlocksTest {
    /**
     * Field initialisers run once per instance, and JUnit makes one instance per test method by
     * default, so no two tests share a game.
     */
    final Game game = Game.start();
    /**
     * The world is taken from the player, so the blocks set here are where the player's item uses
     * land.
     */
    final class_3218 world = game.player.method_51469();

    class_2338 at(int x, int y, int z) { return new class_2338(x, y, z); }
    class_2680 get(class_2338 p) { return world.method_8320(p); }
    void set(class_2338 p, class_2680 s) { world.method_8652(p, s, 3); }
    void set(class_2338 p, class_2248 b) { set(p, b.method_9564()); }

    /** The player uses the item on the block's top face, as the game does; returns the used stack. */
    class_1799 use(class_2338 pos, class_1935 item) {
        // A null item stands for an empty hand, as brickFurnace uses to open the menu. The stack
        // is returned so callers can read its damage after the use.
        class_1799 stack = item == null ? class_1799.field_8037 : new class_1799(item);
        game.player.method_6122(class_1268.field_5808, stack);
        game.player.field_13974.method_14262(game.player, world, stack, class_1268.field_5808, Game.hit(pos));
        return stack;
    }

    /**
     * A fixed seed makes the random tick repeatable; blight relies on seeds 0 and 72 giving its
     * two different outcomes.
     */
    void randomTick(class_2338 p, long seed) { get(p).method_26204().method_9514(get(p), world, p, class_5819.method_43049(seed)); }

    class_2680 slab(class_2248 b, class_2771 type) { return b.method_9564().method_11657(class_2482.field_11501, type); }

    /** J16: a hoe on a dirt slab at stage 2 tills it into a top farmland slab that dries, waters and takes crops. */
    @Test
    void farmlandSlab() {
        // Slab b gets another dirt slab on top, which must stop tilling even at stage 2, while a
        // has nothing above it.
        class_2338 a = at(5, 0, 5), b = at(7, 0, 5);
        set(a, ModBlocks.DIRT_SLAB);
        set(b, ModBlocks.DIRT_SLAB);
        set(b.method_10084(), ModBlocks.DIRT_SLAB);
        // At stage 1 the hoe costs no durability and leaves the slab unchanged. After stage 2 it
        // costs 1 and makes a top farmland slab.
        assertEquals(0, use(a, class_1802.field_8609).method_7919());
        assertTrue(get(a).method_27852(ModBlocks.DIRT_SLAB), "stage 1");
        game.chat("/mcthdbg stage set 2");
        use(b, class_1802.field_8609);
        assertTrue(get(b).method_27852(ModBlocks.DIRT_SLAB), "block above");
        assertEquals(1, use(a, class_1802.field_8609).method_7919());
        assertEquals(slab(ModBlocks.DIRT_FARMLAND_SLAB, class_2771.field_12679), get(a));

        use(a, class_1802.field_8317);
        assertTrue(get(a.method_10084()).method_27852(class_2246.field_10293), "wheat planted");

        // dry starts at MOISTURE 2 with no water near it, and wet starts with the boolean property
        // field_12508 set.
        class_2338 dry = at(9, 0, 5), wet = at(11, 0, 5);
        set(dry, get(a).method_11657(DirtFarmlandSlabBlock.MOISTURE, 2));
        set(wet, get(a).method_11657(class_2741.field_12508, true));
        // The game rule field_19399 is set to 4096 so that the moisture changes happen within the
        // 40 ticks.
        world.method_8450().method_20746(class_1928.field_19399).method_35236(4096, game.server);
        game.tick(40);
        assertEquals(slab(ModBlocks.DIRT_SLAB, class_2771.field_12679), get(dry));
        assertEquals(7, get(wet).method_11654(DirtFarmlandSlabBlock.MOISTURE));

        // The player is dropped from y 6 onto the wet slab; landing turns it back into a top dirt
        // slab and costs health.
        game.player.method_5814(11.5, 6, 5.5);
        game.tick(30);
        assertEquals(slab(ModBlocks.DIRT_SLAB, class_2771.field_12679), get(wet));
        assertTrue(game.player.method_6032() < 20, "fall damage");
    }

    /** J17: a stone pickaxe turns bricks into a brick furnace that smelts with 60% fuel, lights up and opens its screen. */
    @Test
    void brickFurnace() {
        // q is struck with the flint pick and must stay bricks; p is struck at stage 2 with the
        // other pick, which takes 1 damage and yields the furnace.
        class_2338 p = at(10, 0, 10), q = at(12, 0, 10);
        set(p, class_2246.field_10104);
        set(q, class_2246.field_10104);
        game.chat("/mcthdbg stage set 2");
        use(q, ModItems.FLINT_PICK);
        assertTrue(get(q).method_27852(class_2246.field_10104), "flint pick");
        assertEquals(1, use(p, class_1802.field_8387).method_7919());
        assertTrue(get(p).method_27852(ModBlocks.BRICK_FURNACE));

        // Slot 0 gets the input stack and slot 1 the fuel. After 2 ticks the lit property must be
        // set and block light at p must be 13.
        class_2609 furnace = (class_2609) world.method_8321(p);
        furnace.method_5447(0, new class_1799(class_1802.field_33400, 2));
        furnace.method_5447(1, new class_1799(class_1802.field_8600));
        game.tick(2);
        assertTrue(get(p).method_11654(class_2363.field_11105));
        assertEquals(13, world.method_8314(class_1944.field_9282, p));
        // burnt starts at 2 because two ticks have already run. The cap of 400 makes a furnace
        // that never goes out fail the assertion rather than loop forever. Expected: 60% of 100 is
        // 60 furnace ticks, and ticking every second game tick doubles that to 120, allowing 2
        // either way.
        int burnt = 2;
        while (get(p).method_11654(class_2363.field_11105) && burnt < 400) { game.tick(1); burnt++; }
        assertEquals(120, burnt, 2, "a stick burns 60 of its 100 furnace ticks, every second game tick");

        // A new fuel stack gets 400 ticks, enough to leave exactly one field_8620 in output slot
        // 2.
        furnace.method_5447(1, new class_1799(class_1802.field_8713));
        game.tick(400);
        assertEquals(1, furnace.method_5438(2).method_7947());
        assertTrue(furnace.method_5438(2).method_31574(class_1802.field_8620));

        // An empty-hand use opens the menu, and its title must carry the mod's translation key.
        use(p, null);
        assertInstanceOf(class_3858.class, game.player.field_7512);
        assertEquals("container.minecraft-true-hardcore.brick_furnace", ((class_2561.Translatable) game.player.screenTitle).key());
    }

    /** J18: an iron axe turns a stripped log into a crafting table; a stone axe does not. */
    @Test
    void craftingTableFromLog() {
        // p and q hold the same block; the first axe takes 2 damage and converts p, and the second
        // takes none and leaves q alone.
        class_2338 p = at(14, 0, 14), q = at(16, 0, 14);
        set(p, class_2246.field_10519);
        set(q, class_2246.field_10519);
        assertEquals(2, use(p, class_1802.field_8475).method_7919());
        assertTrue(get(p).method_27852(class_2246.field_9980));
        assertEquals(0, use(q, class_1802.field_8062).method_7919());
        assertTrue(get(q).method_27852(class_2246.field_10519));
    }

    /** J19: the leaf loot tables roll leaf string about one time in ten, other tables never. */
    @Test
    void leafString() {
        // Seed 7 keeps the 5000 rolls repeatable. One in ten of 5000 is 500, and the tolerance of
        // 60 covers random spread. The stone table must give exactly 0.
        class_5819 random = class_5819.method_43049(7);
        int leaves = 0, stone = 0;
        for (int i = 0; i < 5000; i++) {
            leaves += count(new class_2960("minecraft", "blocks/oak_leaves"), random);
            stone += count(new class_2960("minecraft", "blocks/stone"), random);
        }
        assertEquals(500, leaves, 60);
        assertEquals(0, stone);
    }

    /**
     * Generates the table once and counts the stacks that are LEAF_STRING, so a stack of two still
     * counts as one.
     */
    int count(class_2960 table, class_5819 random) {
        return (int) game.server.method_3857().method_367(table).generate(random).stream().filter(s -> s.method_31574(ModItems.LEAF_STRING)).count();
    }

    /** J27: blighted grass reverts, withered ground spreads and withers logs, withered logs infect and vanish, standing withers. */
    @Test
    void blight() {
        // Two blighted grass blocks are random-ticked with different seeds so that one reverts and
        // the other withers.
        class_2338 g = at(20, 0, 20), h = at(21, 0, 20);
        set(g, ModBlocks.BLIGHTED_GRASS);
        set(h, ModBlocks.BLIGHTED_GRASS);
        randomTick(g, 0);
        randomTick(h, 72);
        assertTrue(get(g).method_27852(class_2246.field_10219));
        assertTrue(get(h).method_27852(ModBlocks.WITHERED_GRASS));

        // w carries plain dirt beside it and an oak log on top. One random tick withers both, and
        // the log keeps its axis value.
        class_2338 w = at(20, 0, 24), dirt = at(21, 0, 24), log = w.method_10084();
        set(w, ModBlocks.WITHERED_GRASS);
        set(dirt, class_2246.field_10566);
        set(log, class_2246.field_10431.method_9564().method_11657(class_2465.field_11459, class_2350.class_2351.field_11048));
        randomTick(w, 0);
        assertTrue(get(dirt).method_27852(ModBlocks.WITHERED_DIRT));
        assertEquals(ModBlocks.WITHERED_OAK_LOG.method_9564().method_11657(class_2465.field_11459, class_2350.class_2351.field_11048), get(log));

        // A withered log beside an oak log converts it within one tick and removes itself.
        class_2338 wl = at(24, 0, 20), oak = at(25, 0, 20);
        set(wl, ModBlocks.WITHERED_OAK_LOG);
        set(oak, class_2246.field_10431);
        game.tick(1);
        assertTrue(get(oak).method_27852(ModBlocks.WITHERED_OAK_LOG));
        assertTrue(get(wl).method_26215());

        set(at(20, 0, 28), ModBlocks.WITHERED_DIRT);
        game.player.method_5814(20.5, 1, 28.5);
        game.tick(3);
        assertTrue(game.player.method_6059(class_1294.field_5920));
    }

    /** J28: an unsupported column falls when its base is broken; side support holds; mod blocks and bedrock stay. */
    @Test
    void supportPhysics() {
        // Three stone blocks are stacked and the base is broken by the player. The block above is
        // air at once, and after 60 ticks the two upper blocks sit at y 0 and 1 with y 2 empty.
        for (int y = 0; y < 3; y++) set(at(30, y, 30), class_2246.field_10340);
        game.player.field_13974.method_14266(at(30, 0, 30));
        assertTrue(get(at(30, 1, 30)).method_26215());
        game.tick(60);
        assertTrue(get(at(30, 0, 30)).method_27852(class_2246.field_10340));
        assertTrue(get(at(30, 1, 30)).method_27852(class_2246.field_10340));
        assertTrue(get(at(30, 2, 30)).method_26215());

        set(at(34, 0, 30), class_2246.field_10340);
        set(at(34, 1, 30), class_2246.field_10340);
        set(at(35, 1, 30), class_2246.field_10340);
        set(at(38, 2, 30), class_2246.field_9987);
        set(at(40, 2, 30), slab(ModBlocks.DIRT_SLAB, class_2771.field_12682));
        // (35,1,30) is held only from the side by (34,1,30), which stands on (34,0,30). The
        // field_9987 block and the mod's dirt slab have nothing under them. All three must still
        // be in place after 20 ticks.
        game.tick(20);
        assertTrue(get(at(35, 1, 30)).method_27852(class_2246.field_10340));
        assertTrue(get(at(38, 2, 30)).method_27852(class_2246.field_9987));
        assertTrue(get(at(40, 2, 30)).method_27852(ModBlocks.DIRT_SLAB));
    }

    /** J29: an end portal placement becomes a tribute plane; a nether star dropped on it opens the joined planes. */
    @Test
    void endPortalTribute() {
        // Each of the three placements is turned into a tribute plane, yet the "demands a tribute"
        // message must appear exactly once for the three.
        for (int x = 3; x <= 5; x++) set(at(x, 0, 3), class_2246.field_10027);
        for (int x = 3; x <= 5; x++) assertTrue(get(at(x, 0, 3)).method_27852(ModBlocks.END_TRIBUTE_PLANE));
        assertEquals(1, game.client.chat.stream().filter(m -> m.contains("demands a tribute")).count());
        // An item entity holding field_8137 is spawned over the middle plane. Twenty ticks later
        // all three positions must hold end portal blocks again.
        world.method_8649(new class_1542(world, 4.5, 1, 3.5, new class_1799(class_1802.field_8137)));
        game.tick(20);
        for (int x = 3; x <= 5; x++) assertTrue(get(at(x, 0, 3)).method_27852(class_2246.field_10027));
    }
}
