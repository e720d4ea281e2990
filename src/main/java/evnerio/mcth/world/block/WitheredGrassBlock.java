/*
 * Block that, on one in ten method_9514 calls, withers every matching block in a 3 by 3 by 3 cube
 * and then passes 24 to WitheredWoodHelper.infectLogsInColumnAbove. It has the widest conversion
 * set of these blocks: plain dirt, field_10194 and the grass-like set from isGrassLike each map to
 * a withered form. Living entities on it get class_1294.field_5920 for 40 ticks.
 */
package evnerio.mcth.world.block;

import evnerio.mcth.registry.ModBlocks;
import evnerio.mcth.world.block.util.WitheredWoodHelper;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class WitheredGrassBlock extends class_2248 {
    public WitheredGrassBlock(class_4970.class_2251 settings) { super(settings); }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // Applied only where field_9236 is false and only to class_1309 entities; the parent's
        // method_9591 still runs afterwards.
        if (!world.field_9236 && entity instanceof class_1309 le) {
            le.method_6092(new class_1293(class_1294.field_5920, 40, 0));
        }
        super.method_9591(world, pos, state, entity);
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (random.method_43048(10) != 0) return; // ~10% per random tick

        // Try to convert all neighbors within a 3x3x3 cube
        for (class_2338 p : class_2338.method_10097(pos.method_10069(-1, -1, -1), pos.method_10069(1, 1, 1))) {
            class_2680 bs = world.method_8320(p);
            if (bs.method_27852(class_2246.field_10566)) {
                world.method_8652(p, ModBlocks.WITHERED_DIRT.method_9564(), 3);
            } else if (bs.method_27852(class_2246.field_10194)) {
                world.method_8652(p, ModBlocks.WITHERED_DIRT_PATH.method_9564(), 3);
            } else if (isGrassLike(bs)) {
                world.method_8652(p, ModBlocks.WITHERED_GRASS.method_9564(), 3);
            }
        }

        // Infect logs in the column above
        WitheredWoodHelper.infectLogsInColumnAbove(world, pos, 24);
    }

    /**
     * Matches seven blocks by identity; when called from method_9514, its field_10194 entry never
     * decides the result because the branch before it catches that block first.
     */
    private static boolean isGrassLike(class_2680 bs) {
        return bs.method_27852(class_2246.field_10219)
                || bs.method_27852(ModBlocks.BLIGHTED_GRASS)
                || bs.method_27852(class_2246.field_10520)
                || bs.method_27852(class_2246.field_10402)
                || bs.method_27852(class_2246.field_10253)
                || bs.method_27852(class_2246.field_28685)
                || bs.method_27852(class_2246.field_10194);
    }
}
