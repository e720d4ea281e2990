/*
 * Hooks loot-table modification and, for the ten leaf table ids in LEAF_TABLES, appends one extra
 * pool that rolls once for ModItems.LEAF_STRING under a 0.10 chance condition. The pool is added
 * next to the table's existing pools, so the usual leaf drops stay.
 */
package evnerio.mcth.feature.world;

import evnerio.mcth.registry.ModItems;

import java.util.Set;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_201;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;

/** Hojas (oak, birch, spruce, jungle, acacia, dark_oak, mangrove, cherry, azalea, flowering_azalea) dan Leaf String con 10% de prob. */
public final class LeafStringDrops {
  /**
   * Ids are matched exactly, so only these minecraft namespace tables get the pool.
   */
  private static final Set<class_2960> LEAF_TABLES = Set.of(
    new class_2960("minecraft","blocks/oak_leaves"),
    new class_2960("minecraft","blocks/birch_leaves"),
    new class_2960("minecraft","blocks/spruce_leaves"),
    new class_2960("minecraft","blocks/jungle_leaves"),
    new class_2960("minecraft","blocks/acacia_leaves"),
    new class_2960("minecraft","blocks/dark_oak_leaves"),
    new class_2960("minecraft","blocks/mangrove_leaves"),
    new class_2960("minecraft","blocks/cherry_leaves"),
    new class_2960("minecraft","blocks/azalea_leaves"),
    new class_2960("minecraft","blocks/flowering_azalea_leaves")
  );
  private LeafStringDrops(){}
  public static void init(){
    LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
      if (!LEAF_TABLES.contains(id)) return;
      // A single roll with a 10% condition gives at most one Leaf String per table use.
      // class_201.method_871 is added as a second condition, and both conditions must pass.
      class_55 pool = class_55.method_347()
        .method_352(class_44.method_32448(1))
        .method_351(class_77.method_411(ModItems.LEAF_STRING))
        .method_356(class_219.method_932(0.10f)) // ~10%
        .method_356(class_201.method_871())
        .method_355();
      tableBuilder.pool(pool);
    });
  }
}
