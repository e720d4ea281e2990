/*
 * Checks the mod's changes to mob spawning, targeting, attributes, combat reactions, Wither
 * effects and drops by spawning entities into the started Game's world and ticking it. The spawn
 * helper places each entity at y 0 with yaw 90, and all queries a fixed box of x and z from -99 to
 * 99 and y from -70 to 300, so tests see every entity near the origin. Stage-dependent checks set
 * the stage with /mcthdbg before the tick or hit that should show it, and the scrap helper clears
 * its item entities so repeated calls count from zero.
 */
package evnerio.mcth;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import evnerio.mcth.registry.ModBlocks;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class MobsTest {
    /**
     * Creates the entity, places it at (x, 0, z) with yaw 90 and pitch 0, and adds it to the
     * world; callers keep the returned object even when the world replaces it.
     */
    static <T extends class_1297> T spawn(Game g, class_1299<T> type, double x, double z) {
        T e = type.method_5883(g.server.method_30002());
        e.method_5808(x, 0, z, 90, 0);
        g.server.method_30002().method_8649(e);
        return e;
    }

    /**
     * The box must cover every position the tests use, including the y 10.5 wither and skulls
     * starting at y 3.
     */
    static <T extends class_1297> List<T> all(Game g, Class<T> c) {
        return g.server.method_30002().method_8390(c, new class_238(-99, -70, -99, 99, 300, 99), e -> true);
    }

    static double speed(class_1309 e) { return e.method_26825(class_5134.field_23719); }

    /** J20: villagers and wandering traders become zombie villagers where they spawn; other mobs spawn as they are. */
    @Test
    void villagersSpawnAsZombieVillagers() {
        Game g = Game.start();
        class_1646 baby = class_1299.field_6077.method_5883(g.server.method_30002());
        baby.method_7217(true);
        baby.method_5808(5.5, 0, 3.5, 45, 0);
        // Adding must report success even though the villager is replaced.
        assertTrue(g.server.method_30002().method_8649(baby));
        spawn(g, class_1299.field_6077, -4.5, 0.5);
        spawn(g, class_1299.field_17713, 9.5, 9.5);
        class_1430 cow = spawn(g, class_1299.field_6085, 0.5, 7.5);
        // Three spawns of the replaced types must leave no villager and no trader, only three
        // zombie villagers.
        assertTrue(all(g, class_1646.class).isEmpty() && all(g, class_3989.class).isEmpty());
        List<class_1641> zv = all(g, class_1641.class);
        assertEquals(3, zv.size());
        class_1641 first = zv.get(0);
        // The replacement keeps the spawn's x, y, z and yaw (5.5, 0, 3.5, 45) and, below, its baby
        // flag; the list order is expected to match spawn order.
        assertEquals(List.of(5.5, 0.0, 3.5, 45f), List.of(first.method_23317(), first.method_23318(), first.method_23321(), first.method_36454()));
        assertTrue(first.method_6109());
        assertFalse(zv.get(1).method_6109());
        assertEquals(9.5, zv.get(2).method_23317());
        // The cow must be the very same object, not a copy.
        assertEquals(List.of(cow), all(g, class_1430.class));
    }

    /** J21: at server start every biome loses the witch from its natural spawns and keeps the rest. */
    @Test
    void witchesLeaveNaturalSpawns() {
        Game g = Game.start();
        assertFalse(g.server.biomes().isEmpty());
        for (class_1959 b : g.server.biomes()) {
            // The biome id labels a failing assertion.
            assertFalse(b.method_30966().contains(class_1299.field_6145), b.id().toString());
            // Only the witch goes; these three other types must still be listed for every biome.
            assertTrue(b.method_30966().containsAll(List.of(class_1299.field_6051, class_1299.field_6079, class_1299.field_6046)));
        }
    }

    /** J22: the world tick makes witches and spiders near players target them, and buffs blazes (stage 2) and hostiles (stage 4). */
    @Test
    void mobBehaviourTicker() {
        Game g = Game.start();
        class_1640 witch = spawn(g, class_1299.field_6145, 40.5, 0.5);
        class_1628 near = spawn(g, class_1299.field_6079, 10.5, 0.5), far = spawn(g, class_1299.field_6079, -20.5, 0.5);
        class_1545 blaze = spawn(g, class_1299.field_6099, 0.5, 20.5);
        g.tick(1);
        // After one tick the witch at x 40.5 and the spider at 10.5 target the player, while the
        // spider at -20.5 does not.
        assertSame(g.player, witch.method_5968());
        assertSame(g.player, near.method_5968());
        assertNull(far.method_5968());
        assertEquals(0.23, speed(blaze), 1e-9);
        g.chat("/mcthdbg stage set 2");
        g.tick(1);
        // At stage 2 the blaze's speed rises from 0.23 to 0.33.
        assertEquals(0.33, speed(blaze), 1e-9);

        g.chat("/mcthdbg stage set 4");
        class_3218 w = g.server.method_30002();
        while (w.method_8510() % 40 != 1) g.tick(1);
        class_1642 zombie = spawn(g, class_1299.field_6051, 0.5, -5.5);
        class_1548 creeper = spawn(g, class_1299.field_6046, 0.5, -8.5);
        g.tick(38);
        // 38 ticks after spawning the zombie keeps its 0.32; the 39th tick applies the stage-4
        // buff, giving 0.352 (0.32 × 1.1) and a creeper value of 18.0.
        assertEquals(0.32, speed(zombie), 1e-9);
        g.tick(1);
        assertEquals(0.352, speed(zombie), 1e-9);
        assertEquals(18.0, creeper.method_26825(class_5134.field_23717), 1e-9);
        g.tick(80);
        // 80 more ticks cover two more cycles and the speed stays 0.352, so the buff does not
        // stack.
        assertEquals(0.352, speed(zombie), 1e-9);
    }

    /** J23: a cow hit from close by hits back, knocks the player away and runs off; then it waits 100 ticks. */
    @Test
    void cowCounterAttack() {
        Game g = Game.start();
        class_3222 p = g.player;
        class_1430 cow = spawn(g, class_1299.field_6085, 1.5, 0.5);
        float h = p.method_6032();
        p.field_13987.attack(cow);
        // The cow hits back for exactly 2 health and pushes the player along negative x faster
        // than 0.5.
        assertEquals(h - 2, p.method_6032());
        assertTrue(p.method_18798().field_1352 < -0.5, "pushed away from the cow");
        g.tick(40);
        // Forty ticks later the player is past x 0 and the cow has run beyond x 8.
        assertTrue(p.method_23317() < 0 && cow.method_23317() > 8, cow.method_23317() + "");

        p.method_5814(cow.method_23317() - 1, 0, 0.5);
        h = p.method_6032();
        p.field_13987.attack(cow);
        // A second hit right after the first is not answered, and the cow's navigation check is
        // true.
        assertEquals(h, p.method_6032());
        assertTrue(cow.method_5942().method_6357());
        g.tick(60);
        p.method_5814(cow.method_23317() - 1, 0, 0.5);
        h = p.method_6032();
        p.field_13987.attack(cow);
        // After 40 + 60 = 100 ticks the cow counters again.
        assertEquals(h - 2, p.method_6032());

        class_1430 far = spawn(g, class_1299.field_6085, p.method_23317(), 3.5);
        h = p.method_6032();
        // This cow stands 3 blocks away along z, which is too far for a counter-attack.
        p.field_13987.attack(far);
        assertEquals(h, p.method_6032());
        assertTrue(far.method_5942().method_6357());
    }

    /** J24: tuned attributes at construction, the drowned's trident, enderman aggro and effects from mob hits. */
    @Test
    void mobTuning() {
        Game g = Game.start();
        class_3218 w = g.server.method_30002();
        for (class_1299<?> t : List.of(class_1299.field_6071, class_1299.field_6137, class_1299.field_6098, class_1299.field_6145))
            assertTrue(speed((class_1309) t.method_5883(w)) >= 0.30, t.toString());
        assertEquals(48.0, class_1299.field_6145.method_5883(w).method_26825(class_5134.field_23717));
        for (int i = 0; i < 8; i++) {
            // Eight drowned spawned through method_5899 must each hold item field_8547, so the
            // trident cannot be left to chance.
            class_1551 d = class_1299.field_6123.method_5899(w, new class_2338(20, 0, i), class_3730.field_16459);
            assertSame(class_1802.field_8547, d.method_6047().method_7909());
        }
        class_1560 enderman = spawn(g, class_1299.field_6091, 10.5, 0.5);
        g.tick(1);
        assertSame(g.player, enderman.method_5968());

        class_1576 husk = spawn(g, class_1299.field_6071, 1.5, 0.5);
        class_3222 p = g.player;
        p.method_5643(husk.method_48923().method_48812(husk), 2);
        // Below stage 4 the husk's hit gives effect field_5903 at amplifier 0.
        assertEquals(0, p.method_6112(class_1294.field_5903).method_5578());
        // Ten ticks pass between hits so that each new hit is counted.
        g.tick(10);
        g.chat("/mcthdbg stage set 4");
        p.method_5643(husk.method_48923().method_48812(husk), 2);
        // At stage 4 the same hit gives amplifier 1 and no field_5920.
        assertEquals(1, p.method_6112(class_1294.field_5903).method_5578());
        assertNull(p.method_6112(class_1294.field_5920));
        class_1627 stray = spawn(g, class_1299.field_6098, 1.5, -0.5);
        g.tick(10);
        p.method_5643(stray.method_48923().method_48812(stray), 2);
        // The stray's hit at stage 4 gives field_5909 at amplifier 1, and the mob made by
        // field_6076 adds field_5920.
        assertEquals(1, p.method_6112(class_1294.field_5909).method_5578());
        class_1639 ws = spawn(g, class_1299.field_6076, 1.5, 1.5);
        g.tick(10);
        p.method_5643(ws.method_48923().method_48812(ws), 2);
        assertNotNull(p.method_6112(class_1294.field_5920));
    }

    /**
     * Lays a 5 by 5 patch of grass at y -1 centred on (cx, cz).
     */
    static void grass(Game g, int cx, int cz) {
        for (int x = -2; x <= 2; x++)
            for (int z = -2; z <= 2; z++) g.server.method_30002().method_8652(new class_2338(cx + x, -1, cz + z), class_2246.field_10219.method_9564(), 3);
    }

    static boolean blighted(Game g, int cx, int cz) {
        // Only one block, x+1 of the centre, is sampled; either mod grass counts as blighted.
        class_2680 s = g.server.method_30002().method_8320(new class_2338(cx + 1, -1, cz));
        return s.method_27852(ModBlocks.BLIGHTED_GRASS) || s.method_27852(ModBlocks.WITHERED_GRASS);
    }

    /**
     * Spawns a Wither above the z 10 patch, calls method_6885 and ticks until method_6884 reaches
     * 0.
     */
    static void wither(Game g, int x) {
        class_1528 wither = spawn(g, class_1299.field_6119, x + 0.5, 10.5);
        wither.method_6885();
        while (wither.method_6884() > 0) g.tick(1);
    }

    /**
     * Drops a skull straight down at 0.5 blocks a tick over the z -10 patch and ticks until the
     * skull is removed.
     */
    static void skull(Game g, int x) {
        class_1687 skull = class_1299.field_6130.method_5883(g.server.method_30002());
        skull.method_5814(x + 0.5, 3, -9.5);
        skull.method_18799(new class_243(0, -0.5, 0));
        g.server.method_30002().method_8649(skull);
        while (!skull.method_31481()) g.tick(1);
    }

    /** J25: from stage 2 the Wither's end of invulnerability and its skulls' impacts blight grass; skulls leave a wither cloud. */
    @Test
    void witherFight() {
        Game g = Game.start();
        grass(g, 0, 10); grass(g, 0, -10);
        wither(g, 0);
        skull(g, 0);
        // At stage 1 neither the Wither nor its skull blights grass or leaves a cloud or a
        // class_1639.
        assertFalse(blighted(g, 0, 10) || blighted(g, 0, -10));
        assertTrue(all(g, class_1295.class).isEmpty() && all(g, class_1639.class).isEmpty());

        g.chat("/mcthdbg stage set 2");
        // The stage-2 run uses fresh patches at x 20, so the stage-1 patches cannot affect the
        // result.
        grass(g, 20, 10); grass(g, 20, -10);
        wither(g, 20);
        assertTrue(blighted(g, 20, 10));
        skull(g, 20);
        assertTrue(blighted(g, 20, -10));
        class_1295 cloud = all(g, class_1295.class).get(0);
        // The skull's cloud carries field_5920 as its first effect.
        assertSame(class_1294.field_5920, cloud.effects().get(0).method_5579());
        g.tick(600);
        // After 600 more ticks a class_1639 must exist.
        assertFalse(all(g, class_1639.class).isEmpty());
    }

    /** J26: from stage 4 hostile mobs killed by a player drop netherite scrap at about 50%. */
    @Test
    void stage4ScrapDrops() {
        Game g = Game.start();
        g.chat("/mcthdbg stage set 3");
        assertEquals(0, scrapFromKills(g));
        g.chat("/mcthdbg stage set 4");
        int n = scrapFromKills(g);
        // With 20 kills and a one-half chance, both bounds fail together with probability 2 ×
        // 0.5^20, about 2 in a million.
        assertTrue(n > 0 && n < 20, n + "");
    }

    static int scrapFromKills(Game g) {
        for (int i = 0; i < 20; i++) {
            class_1642 z = spawn(g, class_1299.field_6051, 1.5, 0.5);
            // Health 0.5 lets a single player attack kill each zombie, which the next assertion
            // confirms.
            z.method_6033(0.5f);
            g.player.field_13987.attack(z);
            assertTrue(z.method_29504());
        }
        // Only item entities holding field_22021 count; other drops are ignored.
        int n = (int) all(g, class_1542.class).stream().filter(e -> e.method_6983().method_7909() == class_1802.field_22021).count();
        // Removing all item entities lets the next call start from zero.
        all(g, class_1542.class).forEach(class_1297::method_31472);
        return n;
    }
}
