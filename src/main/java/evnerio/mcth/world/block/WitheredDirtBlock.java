/*
 * Block that, on one in ten method_9514 calls, withers nearby blocks in a 3 by 3 by 3 cube and
 * then passes 24 to WitheredWoodHelper.infectLogsInColumnAbove. Plain dirt becomes WITHERED_DIRT,
 * while grass and BLIGHTED_GRASS become WITHERED_GRASS. Any class_1309 on it gets
 * class_1294.field_5920 for 40 ticks at amplifier 0 through method_9591.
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

public class WitheredDirtBlock extends class_2248 {
    public WitheredDirtBlock(class_4970.class_2251 settings) { super(settings); }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Continues only when method_43048(10) yields 0, one outcome in ten.
        if (random.method_43048(10) != 0) return;
        // The cube includes pos itself, but a WITHERED_DIRT state matches none of the checks, so
        // that block is left as is.
        for (class_2338 p : class_2338.method_10097(pos.method_10069(-1,-1,-1), pos.method_10069(1,1,1))) {
            class_2680 bs = world.method_8320(p);
            if (bs.method_27852(class_2246.field_10566)) {
                world.method_8652(p, ModBlocks.WITHERED_DIRT.method_9564(), 3);
            } else if (bs.method_27852(class_2246.field_10219) || bs.method_27852(ModBlocks.BLIGHTED_GRASS)) {
                world.method_8652(p, ModBlocks.WITHERED_GRASS.method_9564(), 3);
            }
        }
        // Runs after the neighbour pass on every call that got past the one-in-ten gate.
        WitheredWoodHelper.infectLogsInColumnAbove(world, pos, 24);
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // Applied only where field_9236 is false and only to class_1309 entities.
        if (!world.field_9236 && entity instanceof class_1309 le) {
            le.method_6092(new class_1293(class_1294.field_5920, 40, 0));
        }
        // The parent's method_9591 still runs after the effect is added.
        super.method_9591(world, pos, state, entity);
    }
}
