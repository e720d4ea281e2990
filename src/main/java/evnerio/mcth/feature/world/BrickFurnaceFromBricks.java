/*
 * Registers a block-use handler that replaces a class_2246.field_10104 block with
 * ModBlocks.BRICK_FURNACE when the held item passes both pick checks and StageManager reports
 * stage 2. Each failed check returns class_1269.field_5811 and leaves the world unchanged.
 */
package evnerio.mcth.feature.world;

import evnerio.mcth.registry.ModBlocks;
import evnerio.mcth.registry.ModItems;
import evnerio.mcth.stage.StageManager;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3965;

/** Convierte un bloque de bricks en Brick Furnace al usarlo con un pico de piedra o mejor. Requiere Stage 2. */
public final class BrickFurnaceFromBricks {
  private BrickFurnaceFromBricks(){}
  public static void init(){
    // Each call adds another registration, so a second call would make every use run this handler
    // twice.
    UseBlockCallback.EVENT.register(BrickFurnaceFromBricks::onUseBlock);
  }
  /**
   * Checks run in a fixed order: stage, item type, pick list, clicked block. Only when all of them
   * pass and world.field_9236 is false does the block get swapped and method_7956 get called on
   * the stack.
   */
  private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit){
    // Bloqueado antes de Stage 2
    if (world instanceof class_3218 sw) {
      // The stage gate applies only to class_3218 worlds; for any other world object it is skipped
      // and the item checks run directly.
      if (!StageManager.isStage2(sw)) return class_1269.field_5811;
    }
    class_1799 main = player.method_5998(hand);
    class_1792 item = main.method_7909();
    if (!(item instanceof class_1810)) return class_1269.field_5811;
    if (!isStoneOrBetterPick(item)) return class_1269.field_5811;

    class_2338 pos = hit.method_17777();
    if (world.method_8320(pos).method_27852(class_2246.field_10104)){
      // Returns before any change when world.field_9236 is set, so the block swap and the stack
      // call happen only on the path where the flag is false.
      if (world.field_9236) return class_1269.field_5812;
      world.method_8501(pos, ModBlocks.BRICK_FURNACE.method_9564());
      main.method_7956(1, player, p -> p.method_20236(hand));
      return class_1269.field_21466;
    }
    return class_1269.field_5811;
  }
  private static boolean isStoneOrBetterPick(class_1792 i){
    // Matches by exact identity against six items; any other pick, from this mod or elsewhere,
    // makes onUseBlock return field_5811.
    return i==class_1802.field_8387 || i==class_1802.field_8403 || i==class_1802.field_8377 || i==class_1802.field_22024 || i==ModItems.STONE_PICK || i==ModItems.IRON_PICK;
  }
}
