/*
 * A class_2609 subclass registered under BRICK_FURNACE_ENTITY that scales each fuel's method_11200
 * result down and forwards its static server tick only on even values of method_8510.
 */
package evnerio.mcth.world.block.entity;

import evnerio.mcth.registry.ModBlocks;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_3858;
import net.minecraft.class_3956;

public class BrickFurnaceBlockEntity extends class_2609 {

    public BrickFurnaceBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.BRICK_FURNACE_ENTITY, pos, state, class_3956.field_17546);
    }

    @Override
    protected class_2561 method_17823() {
        return class_2561.method_43471("container.minecraft-true-hardcore.brick_furnace");
    }

    /**
     * Example: a base of 200 gives (int) 120.0 = 120; a base of 1 gives 0.6, which the max raises
     * to 1.
     */
    @Override
    protected int method_11200(class_1799 fuel) {
        // fuel lasts 60% of the default furnace burn ticks (min 1)
        return (int) Math.max(1, super.method_11200(fuel) * 0.6);
    }

    public static void serverTick(class_1937 world, class_2338 pos, class_2680 state, BrickFurnaceBlockEntity be) {
        if (world.field_9236) return;
        // run every 2 ticks
        if ((world.method_8510() & 1L) == 1L) return;
        class_2609.method_31651(world, pos, state, be);
    }

    @Override
    protected class_1703 method_5465(int syncId, class_1661 playerInventory) {
        // Each call builds a new class_3858 tied to this entity and its inherited field_17374.
        return new class_3858(syncId, playerInventory, this, this.field_17374);
    }

}
