/*
 * Keeps a client-wide gloom flag, set by a boolean packet, and eases it into a 0..1 blend value.
 * initClient must run once for packets to be received, and until one arrives the flag stays false.
 * The world parameters are never read.
 */
package evnerio.mcth.client;

import evnerio.mcth.MinecraftTrueHardcore;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class GloomClient implements HudRenderCallback {

    private static volatile boolean nightFlag = false;
    private static final class_2960 PACKET_ID =
            new class_2960(MinecraftTrueHardcore.MOD_ID, "gloom_flag");

    private static float progress = 0f; // 0..1

    private GloomClient() {}

    public static void initClient() {
        ClientPlayNetworking.registerGlobalReceiver(PACKET_ID, (client, handler, buf, responseSender) -> {
            boolean flag = buf.readBoolean();
            // The packet handler writes the flag through client.execute, so the store happens on
            // the client thread, and volatile keeps readers on other threads current.
            client.execute(() -> nightFlag = flag);
        });
        HudRenderCallback.EVENT.register(new GloomClient());
    }

    @Override
    @SuppressWarnings("resource")
    public void onHudRender(class_332 drawContext, float tickDelta) {
        // Kein HUD-Overlay
    }

    public static boolean isGloomActive(class_1937 world) {
        return nightFlag;
    }

    /** 0..1: sanftes Ein-/Ausblenden */
    public static float gloomBlend(class_1937 world, float tickDelta) {
        // Progress is one static value that moves on every call, so a caller that queries it
        // several times per frame speeds up the fade.
        boolean active = isGloomActive(world);
        float target = active ? 1f : 0f;
        float speed = 0.6F;

        float dtSafe = tickDelta;
        if (dtSafe < 0f) dtSafe = 0f;

        float factor = speed * dtSafe;
        factor = factor > 1f ? 1f : factor;

        // With progress at 0, gloom on and tickDelta 0.5, factor is 0.3, so progress becomes 0.3,
        // and the next call with the same delta gives 0.51.
        progress += (target - progress) * factor;

        // Snapping makes the blend reach exactly 0 or 1 instead of only approaching it.
        if (progress < 0.001F) progress = 0f;
        if (progress > 0.999F) progress = 1f;

        return progress;
    }

}
