package evnerio.mcth.world.block;

import evnerio.mcth.world.block.util.WitheredWoodHelper;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Pillar log that uses itself up as it spreads, so the blight moves through wood instead of piling
 * up.
 */
public class WitheredLogBlock extends class_2465 {
    public WitheredLogBlock(class_4970.class_2251 settings) { super(settings); }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Try to infect neighboring logs within a 5x5x5 cube; remove this log once it has spread
        boolean infectedAny = WitheredWoodHelper.infectLogsInCube(world, pos, 2);
        // After infecting at least one log, this log removes itself.
        if (infectedAny) {
            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            return;
        }
        // Death check: if no infectable logs remain within radius 2, remove this log
        boolean hasInfectableNeighbor = WitheredWoodHelper.hasInfectableWithinRadius(world, pos, 2);
        // A log with nothing infectable within radius 2 also disappears.
        if (!hasInfectableNeighbor) {
            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            return;
        }
        // Keep checking periodically
        if (random.method_43048(4) == 0) {
            world.method_39279(pos, this, 10 + random.method_43048(20));
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // The ticks queued below spread the blight like a random tick does.
        method_9514(state, world, pos, random);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 s = super.method_9605(ctx);
        // Placement can run on the client, so only a server world queues the tick.
        if (ctx.method_8045() instanceof class_3218 sw) {
            sw.method_39279(ctx.method_8037(), this, 10);
        }
        return s;
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        super.method_9612(state, world, pos, sourceBlock, sourcePos, notify);
        if (!world.field_9236 && world instanceof class_3218 sw) {
            // Any neighbour change queues a tick for the next game tick.
            sw.method_39279(pos, this, 1);
        }
    }
}
