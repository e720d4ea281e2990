/*
 * Block that hands its scheduled ticks and item contact to EndPortalTribute, and spawns particles
 * in method_9496. method_9588 passes the position to EndPortalTribute.tickPlane. method_9548
 * passes any class_1542 entity to triggerOpen, but only where field_9236 is false. method_9604
 * returns class_2464.field_11455.
 */
package evnerio.mcth.world.block;

import evnerio.mcth.feature.world.EndPortalTribute;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class EndTributePlaneBlock extends class_2248 {
    public EndTributePlaneBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11455;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // Yields at least 4 particles per call, plus whatever method_39332(0, 4) returns.
        int count = 4 + random.method_39332(0, 4);
        for (int i = 0; i < count; i++) {
            // Each particle sits up to 0.45 either side of the block centre on x and z, since
            // (draw - 0.5) * 0.9 spans -0.45 to 0.45 for draws from 0 to 1. It rises 0.05 to 0.3
            // above the base y and gets a small upward velocity of 0.02.
            double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.9;
            double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.9;
            double y = pos.method_10264() + 0.05 + random.method_43058() * 0.25;
            world.method_8406(class_2398.field_11214, x, y, z, 0.0, 0.02, 0.0);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        EndPortalTribute.tickPlane(world, pos);
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (world.field_9236) return;
        if (entity instanceof class_1542 item) {
            // The cast to class_3218 is made only after the early return for worlds with
            // field_9236 set.
            EndPortalTribute.triggerOpen((class_3218) world, pos, item);
        }
    }
}
