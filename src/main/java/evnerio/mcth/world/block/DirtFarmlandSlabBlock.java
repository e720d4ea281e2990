/*
 * Slab subtype that adds a MOISTURE property and can turn back into DIRT_SLAB. On each method_9514
 * call it sets MOISTURE to 7 if any of three water checks passes; otherwise it lowers MOISTURE by
 * one. Once MOISTURE is 0 and no block tagged field_20341 sits directly above, it swaps itself for
 * DIRT_SLAB. method_9559 and method_9554 make the same swap when the upward neighbour passes
 * method_26212, or when a living entity falls far enough. Every swap copies field_11501 and sets
 * field_12508 to false when the new state has that property.
 */
package evnerio.mcth.world.block;

import evnerio.mcth.registry.ModBlocks;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2758;
import net.minecraft.class_2771;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class DirtFarmlandSlabBlock extends class_2482 {
    /**
     * Reuses class_2741.field_12510 rather than a new property, so the allowed values are that
     * property's; this class only writes 0, 7 and one-step decrements.
     */
    public static final class_2758 MOISTURE = class_2741.field_12510;

    public DirtFarmlandSlabBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state is a dry top slab that is not waterlogged.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(class_2482.field_11501, class_2771.field_12679)
                .method_11657(class_2741.field_12508, false)
                .method_11657(MOISTURE, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        // MOISTURE must be added here, or the constructor's method_11657(MOISTURE, 0) would name a
        // property the state does not have.
        builder.method_11667(MOISTURE);
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Any one source counts as water: the state's own field_12508 flag, a matching block
        // inside the box hasWater scans, or method_8520 at the position above.
        boolean watered = state.method_11654(class_2741.field_12508) || hasWater(world, pos) || world.method_8520(pos.method_10084());
        if (watered) {
            // Writes only when below 7, so an already full slab causes no state update; flag 2
            // here differs from the flag 3 used for the swaps.
            if (state.method_11654(MOISTURE) < 7) {
                world.method_8652(pos, state.method_11657(MOISTURE, 7), 2);
            }
        } else {
            int m = state.method_11654(MOISTURE);
            // Example: at MOISTURE 3 with no water, three dry calls bring it to 0 and a fourth
            // call reaches the swap check below.
            if (m > 0) {
                world.method_8652(pos, state.method_11657(MOISTURE, m - 1), 2);
            } else if (!hasCropAbove(world, pos)) {
                class_2680 dirtSlab = ModBlocks.DIRT_SLAB.method_9564().method_11657(class_2482.field_11501, state.method_11654(class_2482.field_11501));
                // Guarded by method_28498, so the write is skipped if DIRT_SLAB's state lacks
                // field_12508.
                if (dirtSlab.method_28498(class_2741.field_12508)) {
                    dirtSlab = dirtSlab.method_11657(class_2741.field_12508, false);
                }
                world.method_8652(pos, dirtSlab, 3);
            }
        }
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // The replacement state is returned rather than written, so the caller places it; only an
        // update from direction field_11036 whose neighbour passes method_26212 at its own
        // position triggers it.
        if (direction == class_2350.field_11036 && neighborState.method_26212(world, neighborPos)) {
            class_2680 dirtSlab = ModBlocks.DIRT_SLAB.method_9564().method_11657(class_2482.field_11501, state.method_11654(class_2482.field_11501));
            if (dirtSlab.method_28498(class_2741.field_12508)) {
                dirtSlab = dirtSlab.method_11657(class_2741.field_12508, false);
            }
            return dirtSlab;
        }
        // All other neighbour updates keep the slab parent's handling.
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
        // Runs only where field_9236 is false and only for class_1309 entities; a class_1657 whose
        // method_31549().field_7479 is set never reverts the slab.
        if (!world.field_9236 && entity instanceof class_1309 living) {
            if (!(living instanceof class_1657 player) || !player.method_31549().field_7479) {
                // The threshold grows linearly past a 0.5 fall. A fall of 1.5 gives (1.5 - 0.5) *
                // 0.5 = 0.5 to compare against method_43057(), and any fall of 2.5 or more is
                // capped at 1 by Math.min.
                if (fallDistance > 0.5F && world.method_8409().method_43057() < Math.min(1F, (fallDistance - 0.5F) * 0.5F)) {
                    class_2680 dirtSlab = ModBlocks.DIRT_SLAB.method_9564().method_11657(class_2482.field_11501, state.method_11654(class_2482.field_11501));
                    if (dirtSlab.method_28498(class_2741.field_12508)) {
                        dirtSlab = dirtSlab.method_11657(class_2741.field_12508, false);
                    }
                    world.method_8652(pos, dirtSlab, 3);
                    // The sound is played only when the swap happens, with a null first argument.
                    world.method_8396(null, pos, class_3417.field_15211, class_3419.field_15245, 0.8F, 0.9F);
                }
            }
        }
        // The parent's method_9554 still runs after any swap, and it gets the original state
        // argument.
        super.method_9554(world, state, pos, entity, fallDistance);
    }

    /**
     * Looks only at the single position directly above pos.
     */
    private static boolean hasCropAbove(class_4538 view, class_2338 pos) {
        class_2680 above = view.method_8320(pos.method_10084());
        return above.method_26164(class_3481.field_20341);
    }

    private static boolean hasWater(class_4538 view, class_2338 pos) {
        // Scans from (-4, 0, -4) to (4, 1, 4) around pos: a 9 by 2 by 9 box of 162 positions
        // covering this level and the one above. It returns at the first class_2246.field_10382
        // match.
        for (class_2338 p : class_2338.method_10097(pos.method_10069(-4, 0, -4), pos.method_10069(4, 1, 4))) {
            if (view.method_8320(p).method_27852(class_2246.field_10382)) return true;
        }
        return false;
    }
}
