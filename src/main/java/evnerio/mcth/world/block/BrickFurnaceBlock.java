/*
 * Furnace block whose block entity is a BrickFurnaceBlockEntity. The server gets a ticker that
 * calls BrickFurnaceBlockEntity.serverTick, and an interaction passes that entity to the player
 * through method_17355.
 */
package evnerio.mcth.world.block;

import evnerio.mcth.registry.ModBlocks;
import evnerio.mcth.world.block.entity.BrickFurnaceBlockEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2363;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * Furnace made from bricks. Its block entity smelts like a furnace, every second tick.
 */
public class BrickFurnaceBlock extends class_2363 {
    public BrickFurnaceBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BrickFurnaceBlockEntity(pos, state);
    }

    /**
     * The ticker is built from ModBlocks.BRICK_FURNACE_ENTITY, so it is tied to the mod's own
     * block entity type.
     */
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Ticks run on the server only.
        return world.field_9236 ? null : method_31618(type, ModBlocks.BRICK_FURNACE_ENTITY, BrickFurnaceBlockEntity::serverTick);
    }

    @Override
    protected void method_17025(class_1937 world, class_2338 pos, class_1657 player) {
        // The pattern match skips the call when no BrickFurnaceBlockEntity is at the position.
        if (world.method_8321(pos) instanceof BrickFurnaceBlockEntity furnace) {
            player.method_17355(furnace);
        }
    }
}
