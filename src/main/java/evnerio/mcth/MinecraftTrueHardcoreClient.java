/*
 * Client-only setup that gives the two custom grass blocks a fixed tint, both when placed and as
 * items, puts them on the cutout render layer, and then starts the gloom client. The tint lambdas
 * ignore state, position, stack and tint index, so every tinted face gets the same colour.
 */
package evnerio.mcth;

import evnerio.mcth.client.GloomClient;
import evnerio.mcth.registry.ModBlocks;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1921;

@Environment(EnvType.CLIENT)
public class MinecraftTrueHardcoreClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Colours are plain 0xRRGGBB ints, and the block and item providers share them so placed
		// blocks and inventory stacks match.
		final int BLIGHTED_TINT = 0xC8B54A;
		final int WITHERED_TINT = 0x3A3A3A; // asphaltgrau

		// ==== BLOCK-FARBE ====
		ColorProviderRegistry.BLOCK.register(
				(state, worldOrNull, posOrNull, tintIndex) -> BLIGHTED_TINT,
				ModBlocks.BLIGHTED_GRASS
		);
		ColorProviderRegistry.BLOCK.register(
				(state, worldOrNull, posOrNull, tintIndex) -> WITHERED_TINT,
				ModBlocks.WITHERED_GRASS
		);

		// ==== ITEM-FARBE (Inventar / Hand) – gleiche RGB ====
		ColorProviderRegistry.ITEM.register(
				(stack, tintIndex) -> BLIGHTED_TINT,
				ModBlocks.BLIGHTED_GRASS
		);
		ColorProviderRegistry.ITEM.register(
				(stack, tintIndex) -> WITHERED_TINT,
				ModBlocks.WITHERED_GRASS
		);

		// Cutout-Renderlayer
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.BLIGHTED_GRASS, class_1921.method_23579());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.WITHERED_GRASS, class_1921.method_23579());

		// Client-seitige G.L.O.O.M. Blende
		GloomClient.initClient();
	}
}
