/*
 * Client-side tests of the gloom night and the grass blocks. They drive a started game through
 * stage changes, time jumps and ticks, then check chat, health, what GloomClient reports for the
 * client world, the client lightmap, colour providers, render layers and the JSON assets on the
 * classpath. Each test starts its own Game.
 */
package evnerio.mcth;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import evnerio.mcth.client.GloomClient;
import evnerio.mcth.feature.world.GloomManager;
import evnerio.mcth.registry.ModBlocks;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1011;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4696;

import org.junit.jupiter.api.Test;

class GloomClientTest {
    /** J9: a gloom night from stage 4 starts at 13000, hurts players in the dark, darkens the client's sky light and ends at 0. */
    @Test
    void gloomNightHurtsInTheDarkAndDarkensTheSkyLight() {
        Game game = Game.start();
        class_3218 world = game.server.method_30002();
        game.chat("/mcthdbg stage set 4");
        // A second player is joined next to the campfire placed just below, so it stays near light
        // while game.player does not.
        class_3222 lit = game.server.method_3760().join("Camper", 0, 10.5, 0, 10.5);
        world.method_8652(new class_2338(11, 0, 10), class_2246.field_17350.method_9564(), 3);
        // Setting 12999 and ticking once crosses 13000, where the night starts and its message is
        // sent.
        world.method_29199(12999);
        game.tick(1);
        assertEquals("A gloom night falls. Stay near a light.", game.lastChat());
        // After 121 more ticks the player in the dark has lost health below 10 while the one by
        // the fire still has 10.
        game.tick(121);
        assertTrue(game.player.method_6032() < 10);
        assertEquals(10, lit.method_6032());
        assertTrue(GloomClient.isGloomActive(game.client.field_1687));
        class_1011 lightmap = game.client.lightmap.image();
        // Rows 1 to 15 of the 16×16 lightmap must all equal row 0 during the night. The same image
        // object is read again after the night, so it is expected to change in place.
        for (int y = 1; y < 16; y++) assertArrayEquals(row(lightmap, 0), row(lightmap, y));

        // 23999 plus one tick reaches 24000, where the gloom ends with its message.
        world.method_29199(23999);
        game.tick(1);
        assertEquals("The gloom lifts.", game.lastChat());
        game.tick(60);
        assertFalse(GloomClient.isGloomActive(game.client.field_1687));
        assertFalse(java.util.Arrays.equals(row(lightmap, 0), row(lightmap, 15)));

        // The day lowered the dark count, so the next gloom night hurts only after 6 dark seconds again.
        world.method_29199(36999);
        // 1 + 100 ticks keeps health unchanged, and 21 more (122 in all) passes the 120 ticks of
        // six dark seconds, so health must drop.
        game.player.method_7344().method_7580(17);
        game.tick(1);
        float health = game.player.method_6032();
        game.tick(100);
        assertEquals(health, game.player.method_6032());
        game.tick(21);
        assertTrue(game.player.method_6032() < health);
    }

    @Test
    void noGloomBeforeStageThree() {
        Game game = Game.start();
        class_3218 world = game.server.method_30002();
        game.chat("/mcthdbg stage set 2");
        world.method_29199(12999);
        game.tick(1);
        assertFalse(GloomManager.isGloomTonight(world));
    }

    /** J5 (gloom part): forcing the gloom night on and off. */
    @Test
    void debugGloomCommandsForceTheNight() {
        Game game = Game.start();
        game.server.method_30002().method_29199(14000);
        game.chat("/mcthdbg gloom on");
        game.chat("/mcthdbg gloom status");
        // The status line shows time=14001 after 14000 was set, through the ticks that the two
        // chat calls run.
        assertTrue(game.lastChat().startsWith("Gloom tonight=true, time=14001"));
        // An extra client frame lets the client take in the change before GloomClient is asked.
        game.client.render(1.0f);
        assertTrue(GloomClient.isGloomActive(game.client.field_1687));
        game.chat("/mcthdbg gloom off");
        game.client.render(1.0f);
        assertFalse(GloomManager.isGloomTonight(game.server.method_30002()));
        assertFalse(GloomClient.isGloomActive(game.client.field_1687));
    }

    /** J10: blighted and withered grass get their flat tints and the cutout layer. */
    @Test
    void grassTintsAndRenderLayer() throws Exception {
        Game.start();
        // The colour providers are called with null world and position and tint index 0, so they
        // must return the flat tint without reading the world.
        assertEquals(0xC8B54A, ColorProviderRegistry.BLOCK.get(ModBlocks.BLIGHTED_GRASS).method_1693(ModBlocks.BLIGHTED_GRASS.method_9564(), null, null, 0));
        assertEquals(0x3A3A3A, ColorProviderRegistry.BLOCK.get(ModBlocks.WITHERED_GRASS).method_1693(ModBlocks.WITHERED_GRASS.method_9564(), null, null, 0));
        assertEquals(0xC8B54A, ColorProviderRegistry.ITEM.get(ModBlocks.BLIGHTED_GRASS.method_8389()).method_1704(new class_1799(ModBlocks.BLIGHTED_GRASS), 0));
        assertEquals(0x3A3A3A, ColorProviderRegistry.ITEM.get(ModBlocks.WITHERED_GRASS.method_8389()).method_1704(new class_1799(ModBlocks.WITHERED_GRASS), 0));
        assertEquals(class_1921.method_23579(), class_4696.method_23679(ModBlocks.BLIGHTED_GRASS.method_9564()));
        assertEquals(class_1921.method_23579(), class_4696.method_23679(ModBlocks.WITHERED_GRASS.method_9564()));
        // Each blockstate must point to the block's own model, that model must have the grass
        // block model as parent, and the item model must have the block model as parent. The check
        // is on raw text, so the JSON spacing must match exactly.
        for (String name : new String[]{"blighted_grass", "withered_grass"}) {
            String model = "minecraft-true-hardcore:block/" + name;
            assertTrue(asset("blockstates/" + name).contains("\"model\": \"" + model + "\""), name);
            assertTrue(asset("models/block/" + name).contains("\"parent\": \"minecraft:block/grass_block\""), name);
            assertTrue(asset("models/item/" + name).contains("\"parent\": \"" + model + "\""), name);
        }
    }

    /**
     * Reads a JSON file under the mod's asset folder from the test classpath and fails with the
     * path as message when it is missing.
     */
    private static String asset(String path) throws java.io.IOException {
        try (var in = GloomClientTest.class.getResourceAsStream("/assets/minecraft-true-hardcore/" + path + ".json")) {
            assertTrue(in != null, path);
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * Copies one 16-pixel row of the lightmap into an array so rows can be compared with
     * assertArrayEquals or Arrays.equals.
     */
    private static int[] row(class_1011 image, int y) {
        int[] out = new int[16];
        for (int x = 0; x < 16; x++) out[x] = image.method_4315(x, y);
        return out;
    }
}
