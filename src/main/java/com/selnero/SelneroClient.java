/*
 * Client entry point that binds renderers to the mod's entity and block-entity types, sets up leaf
 * colours and drives per-tick client work. Each client tick, tickMoleWorms walks the loaded
 * level's entities and feeds each mole worm to the particle and sound managers. It then compares
 * this tick's mole ids with last tick's so the managers can drop state for moles that have left.
 * Realm music is ticked at the same point and reset on disconnect, so a stale track does not carry
 * over into the next session.
 */
package com.selnero;

import com.selnero.block.blockentity.ModBlockEntities;
import com.selnero.effect.client.MoleWormParticleManager;
import com.selnero.entity.ModEntities;
import com.selnero.entity.animal.MoleWormEntity;
import com.selnero.render.ConstantBirchLeavesColors;
import com.selnero.render.renderer.CreepyEyesRenderer;
import com.selnero.render.renderer.DarkWatcherRenderer;
import com.selnero.render.renderer.MoleWormRenderer;
import com.selnero.render.renderer.PigmanRenderer;
import com.selnero.render.renderer.ResearchLabBlockEntityRenderer;
import com.selnero.sound.client.ConstantRealmMusicManager;
import com.selnero.sound.client.MoleWormSoundManager;
import com.selnero.sound.client.MoleWormTravelLoopSoundInstance;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_5616;

public class SelneroClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		EntityRendererRegistry.register(ModEntities.PIGMAN, PigmanRenderer::new);
		EntityRendererRegistry.register(ModEntities.MOLE_WORM, MoleWormRenderer::new);
		EntityRendererRegistry.register(ModEntities.CREEPY_EYES, CreepyEyesRenderer::new);
		EntityRendererRegistry.register(ModEntities.DARK_WATCHER, DarkWatcherRenderer::new);
		class_5616.method_32144(ModBlockEntities.RESEARCH_LAB_BLOCK_ENTITY, ResearchLabBlockEntityRenderer::new);
		ConstantBirchLeavesColors.register();
		ClientTickEvents.END_CLIENT_TICK.register(SelneroClient::tickMoleWorms);
		ClientTickEvents.END_CLIENT_TICK.register(ConstantRealmMusicManager::tick);
		// The reset runs on disconnect, which is separate from the tick, so music state is cleared
		// even when no later tick sees the player leave the realm.
		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ConstantRealmMusicManager.resetForDisconnect());
	}

	/** Mole worms in the client level last tick, and those of them travelling underground. */
	private static Set<UUID> moleWorms = Set.of();
	private static final Set<UUID> TRAVELLING_MOLE_WORMS = new HashSet<>();

	/** Each mole worm's particles and sounds, a travel loop each time one starts to travel, and no state kept for moles gone. */
	private static void tickMoleWorms(class_310 client) {
		Set<UUID> present = new HashSet<>();
		// With no level loaded, present stays empty. Every mole from the last tick is then treated
		// as gone, and its sound and particle state is removed.
		if (client.field_1687 != null) {
			for (class_1297 entity : client.field_1687.method_18112()) {
				if (entity instanceof MoleWormEntity mole) {
					present.add(mole.method_5667());
					MoleWormParticleManager.tick(mole);
					MoleWormSoundManager.tick(mole);
					// The set's add returns true only for a mole that was not yet marked. For
					// example, a mole travelling for ticks 1 to 3 gets one loop sound on tick 1.
					// If it stops on tick 4 and travels again on tick 5, it gets a second loop.
					if (!mole.isInWalkLoopAnim()) {
						TRAVELLING_MOLE_WORMS.remove(mole.method_5667());
					} else if (TRAVELLING_MOLE_WORMS.add(mole.method_5667())) {
						client.method_1483().method_4873(new MoleWormTravelLoopSoundInstance(mole));
					}
				}
			}
		}
		// Only ids seen last tick but missing now are cleaned up. A mole still present keeps its
		// manager state.
		moleWorms.stream().filter(id -> !present.contains(id)).forEach(id -> {
			MoleWormSoundManager.remove(id);
			MoleWormParticleManager.remove(id);
		});
		// This drops travel marks for moles that vanished while travelling, so a mole that comes
		// back with the same id starts a new loop.
		TRAVELLING_MOLE_WORMS.retainAll(present);
		// present is a new set each tick, so it can be kept as is. The Set.of() starting value is
		// never changed.
		moleWorms = present;
	}
}
