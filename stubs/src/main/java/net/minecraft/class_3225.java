// Stand-in for Minecraft's ServerPlayerInteractionManager (class_3225): using items on blocks and breaking blocks.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    private final class_3222 player;
    private class_2338 breakingPos;
    private float breakingProgress;

    public class_3225(class_3222 player) { this.player = player; }

    /** UseBlockCallback first, then the block's use, then the item's use on the block. */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        if (result != class_1269.field_5811) return result;
        class_2680 state = world.method_8320(hit.method_17777());
        result = state.method_26204().method_9534(state, world, hit.method_17777(), player, hand, hit);
        if (result.method_23665() || stack.method_7960()) return result;
        return stack.method_7909().method_7884(new class_1838(world, player, hand, stack, hit));
    }

    /** Using the held item in the air. */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        class_1271<class_1799> result = stack.method_7909().method_7836(world, player, hand);
        if (result.method_5466() != stack) player.method_6122(hand, result.method_5466());
        return result.method_5467();
    }

    /** The start of breaking a block: one the player breaks within a tick breaks at once, any other in later ticks. */
    public void startBreaking(class_2338 pos) {
        breakingPos = null;
        breakingProgress = 0;
        if (breakingDelta(pos) >= 1) method_14266(pos);
        else breakingPos = pos;
    }

    /** Each tick of the player: the progress grows by the breaking delta and the block breaks when it reaches 1. */
    void update() {
        if (breakingPos == null || player.method_51469().method_8320(breakingPos).method_26215()) return;
        breakingProgress += breakingDelta(breakingPos);
        if (breakingProgress < 1) return;
        class_2338 pos = breakingPos;
        breakingPos = null;
        method_14266(pos);
    }

    /** The game's rule: breaking speed / hardness / (30 when the player can harvest the block, else 100); 0 for hardness -1. */
    private float breakingDelta(class_2338 pos) {
        class_2680 state = player.method_51469().method_8320(pos);
        float hardness = state.method_26204().hardness();
        if (hardness == -1) return 0;
        return player.method_7351(state) / hardness / (player.method_7305(state) ? 30 : 100);
    }

    /** Breaks the block with Fabric's before and after events, dropping its loot. */
    public boolean method_14266(class_2338 pos) {
        class_3218 world = player.method_51469();
        class_2680 state = world.method_8320(pos);
        class_2586 be = world.method_8321(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, be)) return false;
        if (!world.method_8652(pos, class_2246.field_10124.method_9564(), 3)) return false;
        if (!player.method_7337() && player.method_7305(state)) {
            class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
            class_52 table = world.method_8503().method_3857().method_367(new class_2960(id.method_12836(), "blocks/" + id.method_12832()));
            for (class_1799 drop : table.generate(world.method_8409())) {
                class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, drop);
            }
        }
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, be);
        return true;
    }
}
