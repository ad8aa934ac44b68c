/*
 * Registers the mod's shared content and server-side hooks at game start: sounds, blocks, block
 * entities, entities, items and the listeners for death, sanity, spawning, rotting, equipment wear
 * and torch light. For the registry classes shown here, the call mostly just loads the class, and
 * the static fields register themselves in the order they are declared.
 */
package com.selnero;

import com.selnero.block.ModBlocks;
import com.selnero.block.blockentity.ModBlockEntities;
import com.selnero.entity.ModEntities;
import com.selnero.entity.ambient.CreepyEyesSpawnListener;
import com.selnero.entity.ambient.DarkWatcherSpawnListener;
import com.selnero.entity.effect.MoleWormBurrowCrackManager;
import com.selnero.equipmentwear.EquipmentWearItems;
import com.selnero.equipmentwear.EquipmentWearTickHandler;
import com.selnero.event.PigmanBedDeathHandler;
import com.selnero.event.PlayerDeathHandler;
import com.selnero.item.ModItems;
import com.selnero.item.custom.TorchLightHandler;
import com.selnero.rotting.PerishItems;
import com.selnero.rotting.PerishTickHandler;
import com.selnero.sound.ModSounds;
import com.selnero.status.sanity.CharlieAttackListener;
import com.selnero.status.sanity.SanityComponents;

import net.fabricmc.api.ModInitializer;

public class Selnero implements ModInitializer {

	@Override
	public void onInitialize() {
		ModSounds.registerSounds();
		PlayerDeathHandler.register();
		CharlieAttackListener.register();
		SanityComponents.registerAuraTick();
		// Blocks come before block entities because each block-entity type is built from a block
		// field. Reading ModBlocks.RESEARCH_LAB would load ModBlocks anyway.
		ModBlocks.registerBlocks();
		ModBlockEntities.registerBlockEntities();
		ModEntities.registerEntities();
		MoleWormBurrowCrackManager.register();
		CreepyEyesSpawnListener.register();
		DarkWatcherSpawnListener.register();
		PigmanBedDeathHandler.register();
		ModItems.registerItems();
		PerishItems.register();
		PerishTickHandler.register();
		EquipmentWearItems.register();
		EquipmentWearTickHandler.register();
		TorchLightHandler.register();
	}
}
