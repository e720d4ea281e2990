/*
 * Block whose method_9514 override replaces the block at its own position with one of two default
 * states, picked by a single method_43048(100) draw, and writes either one with flag 3.
 */
package evnerio.mcth.world.block;

import evnerio.mcth.registry.ModBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class BlightedGrassBlock extends class_2248 {
    public BlightedGrassBlock(class_4970.class_2251 settings) { super(settings); }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // 99% -> grass block, 1% -> withered_grass
        if (random.method_43048(100) < 99) {
            world.method_8652(pos, class_2246.field_10219.method_9564(), 3);
        } else {
            // Reached only when the draw is 99 or more, so WITHERED_GRASS is the rarer outcome as
            // long as draws stay below 100.
            world.method_8652(pos, ModBlocks.WITHERED_GRASS.method_9564(), 3);
        }
    }
}
