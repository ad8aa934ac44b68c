package com.selnero.block.blockentity.custom;

import com.selnero.block.blockentity.ModBlockEntities;
import com.selnero.crafting.KnowledgeComponents;
import com.selnero.status.ModComponents;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.constant.dataticket.SerializableDataTicket;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Drives the lab's animation state, synced to clients through ANIM_STATE_TICKET, and raises each
 * nearby player's tech level by one, at most once per player per lab.
 */
public class ResearchLabBlockEntity extends class_2586 implements GeoBlockEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	// Animation state ticket for synchronization
	public static final SerializableDataTicket<Integer> ANIM_STATE_TICKET = SerializableDataTicket.ofInt(
			class_2960.method_60655("selnero", "research_lab_anim_state"));

	// Animation states
	public static final int STATE_IDLE = 0;
	public static final int STATE_PLACE = 1;
	public static final int STATE_PROXIMITY = 2;
	public static final int STATE_USE = 3;
	public static final int STATE_HIT = 4;

	// Animations
	private static final RawAnimation IDLE_ANIM = RawAnimation.begin()
			.thenLoop("animation.model.idle");
	private static final RawAnimation PLACE_ANIM = RawAnimation.begin()
			.thenPlay("animation.model.place")
			.thenLoop("animation.model.idle");
	private static final RawAnimation PROXIMITY_ANIM = RawAnimation.begin()
			.thenLoop("animation.model.proximity_loop");
	private static final RawAnimation USE_ANIM = RawAnimation.begin()
			.thenPlay("animation.model.use")
			.thenLoop("animation.model.idle");
	private static final RawAnimation HIT_ANIM = RawAnimation.begin()
			.thenPlay("animation.model.hit")
			.thenLoop("animation.model.idle");

	/**
	 * Holds one of the STATE_* values; the controller shows any other value as idle.
	 */
	private int animState = STATE_IDLE;
	private int placeAnimationTicks = 0;
	/**
	 * After 26 server ticks in STATE_PLACE, the state falls back to idle.
	 */
	private static final int PLACE_ANIMATION_DURATION = 26; // ticks
	// Server-side: track which players have already gained tech level from this research lab (so we only trigger once)
	private final Set<UUID> playersWhoGainedTech = new HashSet<>();
	private static final double TECH_RADIUS = 4.0;

	// Server-side: whether any player is currently within TECH_RADIUS (used to control proximity loop)
	private boolean hasPlayerInRange = false;
	// Anti-spam cooldown: minimum ticks between hit animation triggers
	private static final int HIT_TRIGGER_COOLDOWN_TICKS = 4;
	private long lastHitTriggerGameTime = -HIT_TRIGGER_COOLDOWN_TICKS;

	// Server-side: track last-hit animation
	private int hitAnimTicks = 0;
	private static final int HIT_ANIM_DURATION = 40; // 2 seconds

	// Server-side: track last-use animation
	private int useAnimTicks = 0;
	private static final int USE_ANIM_DURATION = 40; // 2 seconds
	public ResearchLabBlockEntity(class_2338 pos, class_2680 state) {
		super(ModBlockEntities.RESEARCH_LAB_BLOCK_ENTITY, pos, state);
	}

	/**
	 * Does nothing when the state is unchanged, so repeated calls in a tick send no data and mark
	 * nothing.
	 */
	private void setAnimState(int state) {
		if (this.animState == state)
			return;

		this.animState = state;
		this.setAnimData(ANIM_STATE_TICKET, state);
		// Mark the block entity as changed
		method_5431();
	}

	public void startPlaceAnimation() {
		setAnimState(STATE_PLACE);
		// Runs even when the state was already STATE_PLACE, so calling again restarts the 26-tick
		// countdown.
		placeAnimationTicks = 0;
	}

	/**
	 * Triggers the "use" animation.
	 */
	public void triggerUseAnimation() {
		setAnimState(STATE_USE);
		useAnimTicks = 0;
	}

	/**
	 * Triggers the "hit" animation on the server, with a short cooldown to avoid spam.
	 */
	public void triggerHitAnimation() {
		if (field_11863 == null || field_11863.method_8608()) return;
		long gameTime = field_11863.method_8510();
		if (gameTime - lastHitTriggerGameTime < HIT_TRIGGER_COOLDOWN_TICKS) return;
		lastHitTriggerGameTime = gameTime;

		// Sets the fields directly rather than through setAnimState, so a hit during STATE_HIT
		// still restarts the 40-tick countdown and resends the data.
		this.animState = STATE_HIT;
		this.hitAnimTicks = 0;
		this.setAnimData(ANIM_STATE_TICKET, STATE_HIT);
		method_5431();
	}

	/**
	 * Timers run before the proximity check, so a state that has just returned to idle can switch
	 * to the proximity loop in the same tick.
	 */
	public void serverTick(class_3218 level) {
		// Update place animation timing
		if (animState == STATE_PLACE) {
			placeAnimationTicks++;
			if (placeAnimationTicks >= PLACE_ANIMATION_DURATION) {
				// Transition to STATE_IDLE after one playback of place
				setAnimState(STATE_IDLE);
			}
		}

		// Update use animation timing
		if (animState == STATE_USE) {
			useAnimTicks++;
			if (useAnimTicks >= USE_ANIM_DURATION) {
				setAnimState(STATE_IDLE);
			}
		}

		// Update hit animation timing
		if (animState == STATE_HIT) {
			hitAnimTicks++;
			if (hitAnimTicks >= HIT_ANIM_DURATION) {
				setAnimState(STATE_IDLE);
			}
		}

		// Always run proximity logic (needed for tech level and for loop animation when idle)
		checkPlayersInRange(level);
	}

	/**
	 * Tech grants are also skipped during place and hit, so they wait until one of those ends;
	 * during STATE_USE they still run, but the use animation is kept.
	 */
	private void checkPlayersInRange(class_3218 level) {
		// Do not override place or hit animation state
		if (animState == STATE_PLACE || animState == STATE_HIT)
			return;

		class_2338 pos = this.method_11016();
		// Compares squared distances to avoid a square root: 4.0 gives 16.0.
		double radiusSq = TECH_RADIUS * TECH_RADIUS;

		List<? extends class_1657> nearbyPlayers = level.method_18766(candidate -> {
			if (candidate == null)
				return false;
			// Distance is measured from the block's centre.
			double distSq = candidate.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
			return distSq <= radiusSq;
		});

		boolean anyPlayerInRange = !nearbyPlayers.isEmpty();

		// Always process tech level: for each nearby player who hasn't gained yet (idempotent; safe every tick)
		for (class_1657 player : nearbyPlayers) {
			UUID uuid = player.method_5667();
			if (!playersWhoGainedTech.contains(uuid)) {
				// The UUID is recorded before the component lookup, so a player without a
				// knowledge component is marked anyway and never retried.
				playersWhoGainedTech.add(uuid);
				method_5431();
				KnowledgeComponents knowledge = ModComponents.KNOWLEDGE.get(player);
				if (knowledge != null) {
					knowledge.setTechLevel(knowledge.getTechLevel() + 1);
				}
			}
		}

		// Update proximity loop animation: show when someone is in range and we're idle
		if (anyPlayerInRange) {
			if (animState == STATE_IDLE) {
				setAnimState(STATE_PROXIMITY);
			}
		} else {
			if (animState == STATE_PROXIMITY) {
				setAnimState(STATE_IDLE);
			}
		}
		hasPlayerInRange = anyPlayerInRange;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// The 3 is GeckoLib's transition length in ticks between animations.
		controllers.add(new AnimationController<>("controller", 3, state -> {
			Integer syncedState = this.getAnimData(ANIM_STATE_TICKET);
			// Null until the ticket has been set, which shows as idle.
			int currentState = (syncedState != null) ? syncedState : STATE_IDLE;

			return switch (currentState) {
				// PLACE, USE and HIT fall into the idle loop on the client once their clip ends,
				// even before the server leaves the state.
				case STATE_PLACE -> state.setAndContinue(PLACE_ANIM);
				case STATE_PROXIMITY -> state.setAndContinue(PROXIMITY_ANIM);
				case STATE_USE -> state.setAndContinue(USE_ANIM);
				case STATE_HIT -> state.setAndContinue(HIT_ANIM);
				default -> state.setAndContinue(IDLE_ANIM);
			};
		}));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

	@Override
	protected void method_11014(class_11368 nbt) {
		super.method_11014(nbt);
		// Only the place counter is saved, so use and hit countdowns restart from 0 after loading.
		this.placeAnimationTicks = nbt.method_71424("PlaceAnimationTicks", 0);
		this.animState = nbt.method_71424("AnimState", STATE_IDLE);
		// Load list of players who already gained tech (server restart / load) so we don't re-grant
		playersWhoGainedTech.clear();
		// Entries are read as TechPlayer_0 up to count-1; empty or malformed UUIDs are skipped.
		int count = nbt.method_71424("TechPlayerCount", 0);
		for (int i = 0; i < count; i++) {
			String uuidStr = nbt.method_71428("TechPlayer_" + i, "");
			if (!uuidStr.isEmpty()) {
				try {
					playersWhoGainedTech.add(UUID.fromString(uuidStr));
				} catch (IllegalArgumentException ignored) {
				}
			}
		}
	}

	@Override
	protected void method_11007(class_11372 nbt) {
		super.method_11007(nbt);
		nbt.method_71465("PlaceAnimationTicks", placeAnimationTicks);
		nbt.method_71465("AnimState", animState);
		// Save list of players who gained tech so restarts don't re-grant
		nbt.method_71465("TechPlayerCount", playersWhoGainedTech.size());
		int i = 0;
		for (UUID uuid : playersWhoGainedTech) {
			// Indices follow HashSet order, which does not matter because loading puts them back
			// into a set.
			nbt.method_71469("TechPlayer_" + i, uuid.toString());
			i++;
		}
	}

}
