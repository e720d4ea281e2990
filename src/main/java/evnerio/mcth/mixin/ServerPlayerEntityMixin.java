/*
 * After a server player's onDeath finishes, queues work on the server through execute. That work
 * calls HardcoreEnforcer.markWorldDead and then method_3747(false), in that order.
 */
package evnerio.mcth.mixin;

import evnerio.mcth.core.HardcoreEnforcer;

import net.minecraft.class_1282;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * {@code class_3222} = ServerPlayerEntity.
 */
@Mixin(class_3222.class)
public class ServerPlayerEntityMixin {

    @Inject(method = "onDeath", at = @At("TAIL"))
    private void mcth$onDeath(class_1282 source, CallbackInfo ci) {
        class_3222 self = (class_3222) (Object) this;
        MinecraftServer server = self.method_5682();
        // When method_5682 returns null there is no server to queue work on, so nothing else is
        // done.
        if (server == null) return;

        // Through execute, both calls run on the server's task queue instead of inside onDeath.
        // markWorldDead runs before method_3747.
        server.execute(() -> {
            HardcoreEnforcer.markWorldDead(server);
            server.method_3747(false);
        });
    }
}
