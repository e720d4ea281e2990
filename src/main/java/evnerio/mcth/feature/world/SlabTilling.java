/*
 * Handles using a class_1794 item on the mod's DIRT_SLAB on the server once stage 2 is reached. If
 * the space above is air, it plays particles and a sound, swaps the block for DIRT_FARMLAND_SLAB
 * and swings the hand. The stack takes 1 damage unless the player is caught by the skip check.
 * Every early exit returns the pass value, so other handlers and the default use still run.
 */
package evnerio.mcth.feature.world;

import evnerio.mcth.registry.ModBlocks;
import evnerio.mcth.stage.StageManager;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

public final class SlabTilling {
  private SlabTilling(){}

  public static void init(){
    UseBlockCallback.EVENT.register(SlabTilling::onUseBlock);
  }

  private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit) {
    class_1799 stack = player.method_5998(hand);
    if (!(stack.method_7909() instanceof class_1794)) return class_1269.field_5811;
    // The client side passes, so only the server does the replacement and effects.
    if (!(world instanceof class_3218 sw)) return class_1269.field_5811;

    // ステージ2未満なら何もしない
    if (!StageManager.isStage2(sw)) return class_1269.field_5811;

    class_2338 pos = hit.method_17777();
    class_2680 state = world.method_8320(pos);
    // Only DIRT_SLAB is tilled; any other block, including other slabs, falls through.
    if (!state.method_27852(ModBlocks.DIRT_SLAB)) return class_1269.field_5811;

    // 上が空気でなければ耕せない
    if (!world.method_8320(pos.method_10084()).method_26215()) return class_1269.field_5811;

    // 演出
    sw.method_14199(
            new class_2388(class_2398.field_11217, state),
            pos.method_10263() + 0.5, pos.method_10264() + 0.1, pos.method_10260() + 0.5,
            8, 0.25, 0.05, 0.25, 0.15);
    // A null player makes the sound reach everyone nearby, the user included.
    world.method_8396(null, pos, class_3417.field_14846, class_3419.field_15245, 1.0f, 1.0f);

    // 耕地スラブに置き換え
    world.method_8652(pos, ModBlocks.DIRT_FARMLAND_SLAB.method_9564()
            .method_11657(class_2482.field_11501, class_2771.field_12679), 11);

    // One point of damage goes through method_7956, with a callback that calls method_20236 for
    // this hand.
    if (!player.method_7337()) stack.method_7956(1, player, p -> p.method_20236(hand));
    player.method_6104(hand);
    return class_1269.field_5812;
  }
}
