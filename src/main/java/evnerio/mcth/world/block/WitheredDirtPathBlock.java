/*
 * Withered subtype of class_2369 with three behaviours. It turns into WITHERED_DIRT when the block
 * above passes method_26212. On one in ten method_9514 calls it withers dirt, grass and
 * class_2246.field_10194 blocks in a 3 by 3 by 3 cube, then calls
 * WitheredWoodHelper.infectLogsInCube with 1. It gives class_1294.field_5920 for 40 ticks to
 * living entities on it.
 */
package evnerio.mcth.world.block;

import evnerio.mcth.registry.ModBlocks;
import evnerio.mcth.world.block.util.WitheredWoodHelper;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2369;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class WitheredDirtPathBlock extends class_2369 {
    public WitheredDirtPathBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Returns WITHERED_DIRT's default state for the caller to place; every other direction or
        // neighbour falls through to class_2369's handling.
        if (direction == class_2350.field_11036 && neighborState.method_26212(world, neighborPos)) {
            return ModBlocks.WITHERED_DIRT.method_9564();
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (random.method_43048(10) != 0) return; // ~10% per random tick
        // Unlike WitheredDirtBlock, this pass also turns class_2246.field_10194 into
        // WITHERED_DIRT_PATH. The checks run in order, so a state matches at most one branch, and
        // pos itself matches none.
        for (class_2338 p : class_2338.method_10097(pos.method_10069(-1, -1, -1), pos.method_10069(1, 1, 1))) {
            class_2680 bs = world.method_8320(p);
            if (bs.method_27852(class_2246.field_10566)) {
                world.method_8652(p, ModBlocks.WITHERED_DIRT.method_9564(), 3);
            } else if (bs.method_27852(class_2246.field_10219) || bs.method_27852(ModBlocks.BLIGHTED_GRASS)) {
                world.method_8652(p, ModBlocks.WITHERED_GRASS.method_9564(), 3);
            } else if (bs.method_27852(class_2246.field_10194)) {
                world.method_8652(p, ModBlocks.WITHERED_DIRT_PATH.method_9564(), 3);
            }
        }
        // Uses infectLogsInCube with argument 1 around pos, where the dirt and grass blocks pass
        // 24 to infectLogsInColumnAbove.
        WitheredWoodHelper.infectLogsInCube(world, pos, 1);
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // Applied only where field_9236 is false and only to class_1309 entities, before the
        // parent's handling runs.
        if (!world.field_9236 && entity instanceof class_1309 le) {
            le.method_6092(new class_1293(class_1294.field_5920, 40, 0));
        }
        super.method_9591(world, pos, state, entity);
    }
}
