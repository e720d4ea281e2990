// Stand-in for Minecraft's ItemPlacementContext (class_1750): where a used block item places its block.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placePos;

    public class_1750(class_1838 ctx) {
        super(ctx.world, ctx.player, ctx.hand, ctx.stack, ctx.hit);
        class_2338 hitPos = ctx.hit.method_17777();
        placePos = ctx.world.method_8320(hitPos).method_45474() ? hitPos : hitPos.method_10093(ctx.hit.method_17780());
    }

    @Override public class_2338 method_8037() { return placePos; }
}
