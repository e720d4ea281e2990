// Stand-in for Minecraft's ClientWorld (class_638): the client's view of the world the integrated server runs.
package net.minecraft;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    private final class_3218 serverWorld;
    private final class_1928 rules = new class_1928();

    public class_638(class_3218 serverWorld) {
        super(serverWorld.method_27983(), true);
        this.serverWorld = serverWorld;
    }

    @Override public class_2680 method_8320(class_2338 pos) { return serverWorld.method_8320(pos); }
    @Override public long method_8532() { return serverWorld.method_8532(); }
    @Override public long method_8510() { return serverWorld.method_8510(); }
    @Override public MinecraftServer method_8503() { return null; }
    @Override public class_1928 method_8450() { return rules; }
    /**
     * Always empty here, unlike the real client world, which lists its loaded players.
     */
    @Override public List<? extends class_1657> method_18456() { return List.of(); }
}
