/*
 * After a class_1687's onCollision on a class_3218 for which StageManager.isStage2 is true, spawns
 * a class_1295 at the projectile's position. The class_1295 carries an 80-tick
 * class_1294.field_5920 effect at amplifier 0. It then replaces each class_2246.field_10219 block
 * in a box around the projectile's block position with one of two ModBlocks states.
 */
package evnerio.mcth.mixin.mob;

import evnerio.mcth.registry.ModBlocks;
import evnerio.mcth.stage.StageManager;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1295;
import net.minecraft.class_1687;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1687.class)
public abstract class WitherSkullMixin {
    @Inject(method = "onCollision", at = @At("TAIL"))
    private void mcth$spawnLingeringAndBlight(class_239 hit, CallbackInfo ci) {
        class_1687 self = (class_1687)(Object)this;
        // Both the cast to class_3218 and the stage check are needed, so a world of any other type
        // gets nothing.
        if (!(self.method_37908() instanceof class_3218 sw)) return;
        if (!StageManager.isStage2(sw)) return;

        // Spawn lingering area of witherish aura
        class_243 p = self.method_19538();
        class_1295 cloud = new class_1295(sw, p.field_1352, p.field_1351, p.field_1350);
        // The cloud gets 2.5 from method_5603, 140 from method_5604 and -0.02 from method_5596
        // before spawning.
        cloud.method_5603(2.5F);
        cloud.method_5604(140);
        cloud.method_5596(-0.02F);
        cloud.method_5610(new class_1293(class_1294.field_5920, 80, 0));
        // The cloud is spawned before the block loop, so it appears even if no blocks change.
        sw.method_8649(cloud);

        // Turn grass in a 5x5x3 area around the impact into Blighted Grass, with a 1% chance of Withered Grass
        class_2338 center = self.method_24515();
        int r = 2;
        class_5819 rng = sw.method_8409();
        // The corners offset by (-2,-1,-2) and (2,1,2) are inclusive, so 5 x 3 x 5 = 75 positions
        // are checked.
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-r, -1, -r), center.method_10069(r, 1, r))) {
            class_2680 bs = sw.method_8320(pos);
            // Only field_10219 states are replaced, and every other block, including air, is left
            // alone.
            if (bs.method_27852(class_2246.field_10219)) {
                // method_43048(100) yields 0 to 99, so one value in 100 picks WITHERED_GRASS and
                // the other 99 pick BLIGHTED_GRASS.
                if (rng.method_43048(100) == 0) {
                    // Both branches pass flag 3 to method_8652, so each block is set the same way
                    // apart from its new state.
                    sw.method_8652(pos, ModBlocks.WITHERED_GRASS.method_9564(), 3);
                } else {
                    sw.method_8652(pos, ModBlocks.BLIGHTED_GRASS.method_9564(), 3);
                }
            }
        }
    }
}
