/*
 * Registers a use handler that replaces a block listed in STRIPPED_LOGS with class_2246.field_9980
 * when the held item is one of the accepted tools. It then plays a sound and calls method_7956 on
 * the stack with 2.
 */
package evnerio.mcth.feature.world;

import evnerio.mcth.registry.ModItems;

import java.util.Set;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

/** Convierte stripped logs a Crafting Table con una herramienta de hierro o mejor usando un uso. */
public final class CraftingTableFromLog {
  /**
   * Membership is by exact block identity, so only these ten blocks convert; any other log type
   * needs its own entry here.
   */
  private static final Set<class_2248> STRIPPED_LOGS = Set.of(
      class_2246.field_10519,
      class_2246.field_10436,
      class_2246.field_10366,
      class_2246.field_10254,
      class_2246.field_10622,
      class_2246.field_10244,
      class_2246.field_37548,
      class_2246.field_42732,
      class_2246.field_22119,
      class_2246.field_22112
  );
  private CraftingTableFromLog(){}
  public static void init(){
    UseBlockCallback.EVENT.register(CraftingTableFromLog::onUseBlock);
  }
  private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit){
    class_1799 stack = player.method_5998(hand);
    class_1792 tool = stack.method_7909();
    // The tool check comes first, so uses with any other item return without reading the block
    // state.
    if (!isIronOrBetterTool(tool)) return class_1269.field_5811;

    class_2338 pos = hit.method_17777();
    class_2680 st = world.method_8320(pos);
    var block = st.method_26204();
    if (!STRIPPED_LOGS.contains(block)) return class_1269.field_5811;
    // With world.field_9236 set, the method returns field_5812 and leaves the block unchanged; the
    // swap, sound and stack call run only when it is false.
    if (world.field_9236) return class_1269.field_5812;

    world.method_8652(pos, class_2246.field_9980.method_9564(), 11);
    world.method_8396(null, pos, class_3417.field_14718, class_3419.field_15245, 1f, 1f);
    stack.method_7956(2, player, p -> p.method_20236(hand));
    return class_1269.field_21466;
  }
  private static boolean isIronOrBetterTool(class_1792 i){
    // Five items are accepted by identity: three from class_1802 and two from ModItems.
    return i==class_1802.field_8475 || i==class_1802.field_8556 || i==class_1802.field_22025
        || i==ModItems.IRON_HATCHET || i==ModItems.IRON_PICK;
  }
}
