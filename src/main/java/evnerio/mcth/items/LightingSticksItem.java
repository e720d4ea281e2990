package evnerio.mcth.items;

import evnerio.mcth.feature.world.CampfireTimers;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3922;

/**
 * Holding use on an unlit class_3922 block builds per-tick progress in the stack's NBT. The block
 * is lit once progress reaches a random requirement, and it is then scheduled to go out.
 */
public class LightingSticksItem extends class_1792 {
    private static final String NBT_TARGET_X = "mcth_target_x";
    private static final String NBT_TARGET_Y = "mcth_target_y";
    private static final String NBT_TARGET_Z = "mcth_target_z";
    private static final String NBT_PROGRESS = "mcth_progress";
    private static final String NBT_REQUIRED = "mcth_required";
    /**
     * The requirement is drawn from 120 to 240 ticks inclusive, 6 to 12 seconds at 20 ticks per
     * second.
     */
    private static final int REQUIRED_MIN = 120; // 6s
    private static final int REQUIRED_MAX = 240; // 12s
    private static final float EXHAUSTION_PER_TICK = 0.2f;

    public LightingSticksItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);

        if (!(state.method_26204() instanceof class_3922)) {
            return class_1269.field_5811;
        }

        // Already lit; do nothing
        if (state.method_11654(class_3922.field_17352)) {
            return class_1269.field_5811;
        }

        // Start ignition process; player must hold use
        class_1657 player = context.method_8036();
        if (player == null) {
            return class_1269.field_5811;
        }

        class_1799 stack = context.method_8041();
        // Store target position in NBT
        class_2487 nbt = stack.method_7948();
        nbt.method_10569(NBT_TARGET_X, pos.method_10263());
        nbt.method_10569(NBT_TARGET_Y, pos.method_10264());
        nbt.method_10569(NBT_TARGET_Z, pos.method_10260());
        // Reset progress and pick a random required duration in [REQUIRED_MIN, REQUIRED_MAX]
        nbt.method_10569(NBT_PROGRESS, 0);
        // The bound 240 - 120 + 1 = 121 yields 0..120, so required falls in 120..240.
        int required = REQUIRED_MIN + world.method_8409().method_43048(REQUIRED_MAX - REQUIRED_MIN + 1);
        nbt.method_10569(NBT_REQUIRED, required);
        // Clear saturation before starting
        player.method_7344().method_7581(0f);

        // Start using so that our custom timing counts against this usage duration.
        player.method_6019(context.method_20287());
        return class_1269.field_21466;
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // On cancel, clear NBT so it doesn't interfere with normal tool usage
        class_2487 nbt = stack.method_7948();
        // All five keys are cleared, so progress never carries over to the next hold.
        nbt.method_10551(NBT_TARGET_X);
        nbt.method_10551(NBT_TARGET_Y);
        nbt.method_10551(NBT_TARGET_Z);
        nbt.method_10551(NBT_PROGRESS);
        nbt.method_10551(NBT_REQUIRED);
        super.method_7840(stack, world, user, remainingUseTicks);
    }

    @Override
    public int method_7881(class_1799 stack) {
        // The longest requirement of 240 ticks fits under this 300-tick cap, so an uninterrupted
        // hold always reaches it.
        return 300; // 15 seconds cap
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (world.field_9236) return;
        if (!(user instanceof class_1657 player)) return;

        class_2487 nbt = stack.method_7969();
        // Use started without a block target, as from method_7836, stores no target, so these
        // ticks do nothing.
        if (nbt == null || !nbt.method_10545(NBT_TARGET_X)) return;
        class_2338 pos = new class_2338(nbt.method_10550(NBT_TARGET_X), nbt.method_10550(NBT_TARGET_Y), nbt.method_10550(NBT_TARGET_Z));
        class_2680 state = world.method_8320(pos);
        if (!(state.method_26204() instanceof class_3922) || state.method_11654(class_3922.field_17352)) {
            // Target invalid or already lit
            player.method_6075();
            return;
        }
        // Cancel if player moved too far from target
        class_243 eyes = player.method_33571();
        double distSq = eyes.method_1028(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
        // 16.0 is the squared distance: 4 blocks from the eyes to the block centre.
        if (distSq > 16.0) {
            player.method_6075();
            return;
        }

        // Advance progress and apply exhaustion
        int progress = nbt.method_10550(NBT_PROGRESS) + 1;
        nbt.method_10569(NBT_PROGRESS, progress);
        // Saturation is cleared on every tick, not only at the start.
        player.method_7344().method_7581(0.0f);
        player.method_7344().method_7583(EXHAUSTION_PER_TICK);

        // Stacks without a stored requirement use the longest one.
        int required = nbt.method_10545(NBT_REQUIRED) ? nbt.method_10550(NBT_REQUIRED) : REQUIRED_MAX;
        if (progress >= required) {
            // Ignite campfire
            world.method_8652(pos, state.method_11657(class_3922.field_17352, true), 11);
            // Mark extinguish after 300s for this specific block
            if (world instanceof class_3218 sworld) {
                // 300 * 20 = 6000 ticks, 300 seconds at 20 ticks per second.
                CampfireTimers.scheduleExtinguish(sworld, pos, 300 * 20);
            }
            player.method_6075();
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // A target left by a hold that ended without method_7840 is dropped, as this use has none.
        class_2487 nbt = user.method_5998(hand).method_7969();
        if (nbt != null) nbt.method_10551(NBT_TARGET_X);
        // Begin using the item so usageTick runs
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }
}
