/*
 * Serves as the common mod entry point. When Fabric calls onInitialize, it logs once and then
 * calls the static init method of each feature, registry, season, stage and command class, one
 * after another on the calling thread. This class keeps no state of its own, so the sequence of
 * these calls is the only coupling it adds.
 */
package evnerio.mcth;

import evnerio.mcth.registry.ModBlocks;
import evnerio.mcth.registry.ModItemGroups;
import evnerio.mcth.registry.ModItems;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MinecraftTrueHardcore implements ModInitializer {
	/**
	 * GloomClient builds its packet identifier from this id, so changing it also changes the
	 * channel the client listens on.
	 */
	public static final String MOD_ID = "minecraft-true-hardcore";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing True Hardcore core logic");
		evnerio.mcth.core.HardcoreEnforcer.init();
		evnerio.mcth.feature.world.HandBreakRestriction.init();
		// Register Blocks
		ModBlocks.init();
		// Register Items
		ModItems.init();
		// Fill items in Tab
		ModItemGroups.init();
		evnerio.mcth.feature.world.LeafStringDrops.init();
		evnerio.mcth.feature.world.VillagerReplacement.init();
		// Register Hunger Adjustement
		evnerio.mcth.feature.hunger.HungerTweaks.init();
		// Bricks behavior
		evnerio.mcth.feature.world.BrickFurnaceFromBricks.init();
		evnerio.mcth.feature.world.CampfireTimers.init();
		evnerio.mcth.feature.world.CampfireInteractions.init();
		evnerio.mcth.feature.mob.CowCounterAttack.init();
		evnerio.mcth.feature.mob.MobBehaviorTicker.init();
		evnerio.mcth.feature.mob.WitchSpawnControl.init();
		evnerio.mcth.feature.mob.WitherFightEnhancer.init();
		// Mobs after Stage 4 dropping scrap.
		evnerio.mcth.feature.mob.Stage4MobScrapDrops.init();
		// Season core
		evnerio.mcth.season.SeasonManager.init();
		evnerio.mcth.feature.world.SeasonWorldEffects.init();
		evnerio.mcth.feature.world.ObsidianControl.init();
		evnerio.mcth.feature.world.NetherBarefootBurn.init();
		evnerio.mcth.feature.world.SlabTilling.init();
		evnerio.mcth.stage.StageManager.init();
		evnerio.mcth.stage.Stage5BeaconTrigger.init();
		// Both command classes register through CommandRegistrationCallback, so their command
		// trees are added when the server builds its dispatcher, not at this call.
		evnerio.mcth.commands.SeasonCommands.init();
		evnerio.mcth.commands.DebugCommands.init();
		evnerio.mcth.feature.world.CraftingTableFromLog.init();
		evnerio.mcth.feature.world.GloomManager.init();
		evnerio.mcth.feature.world.SupportPhysics.init();
		evnerio.mcth.feature.world.SleepTimeLapse.init();
	}
}
