/*
 * Runs a server and a client together, one tick of each per step, and checks the particles and
 * sounds a mole worm makes as it burrows toward a flint item, surfaces, takes it and dives again.
 * Every test starts from the constructor's setup: the player far off at (100, 64, 100), the level
 * time set to 14000, and a dirt floor at y 63 covering x and z 0 to 15. The helpers tick until a
 * condition holds, narrow the client's played sounds to mole worm sounds, and count travel loop
 * instances in a sound list.
 */
package com.selnero.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnero.TestHost;
import com.selnero.entity.ModEntities;
import com.selnero.entity.animal.MoleWormEntity;
import com.selnero.item.ModItems;
import com.selnero.sound.client.MoleWormTravelLoopSoundInstance;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1113;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

class MoleWormEffectsTest {
	final MinecraftServer server = TestHost.server();
	final class_3222 player = TestHost.player(server);
	final class_3218 level = player.method_51469();
	final class_310 client = TestHost.client(server);

	MoleWormEffectsTest() {
		player.method_5814(100, 64, 100);
		level.method_29199(14000);
		// The floor covers 0 to 15 inclusive. Every mole in this file and its flint, placed four
		// blocks east, stay over it: the farthest flint sits at x 14.5.
		for (class_2338 pos : class_2338.method_10097(new class_2338(0, 63, 0), new class_2338(15, 63, 15))) {
			level.method_8652(pos, class_2246.field_10566.method_9564(), 16);
		}
	}

	/** A mole at night on the dirt floor with a flint item four blocks east: it burrows to it, surfaces, takes it and dives. */
	MoleWormEntity moleAfterFlint(double x, double z) {
		MoleWormEntity mole = TestHost.spawn(level, ModEntities.MOLE_WORM, x, z);
		level.method_8649(new class_1542(level, x + 4, 64, z, new class_1799(class_1802.field_8145)));
		return mole;
	}

	void tick() {
		server.tick();
		client.tick();
	}

	/**
	 * The condition is checked before each tick, so no tick runs if it already holds. The final
	 * assert fails, naming the limit, when the condition never held within maxTicks.
	 */
	void tickUntil(int maxTicks, BooleanSupplier done) {
		for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) {
			tick();
		}
		assertTrue(done.getAsBoolean(), "not within " + maxTicks + " ticks");
	}

	/** The mole worm sounds the client played, but the travel loop, in order. */
	List<String> moleSounds() {
		// Keeps played order and drops the travel sound path. The travel loop is counted
		// separately, by type, through travelLoops.
		return client.method_1483().played().stream().map(sound -> sound.method_4775().path()).filter(path -> path.startsWith("mole_worm_") && !path.equals("mole_worm_travel")).toList();
	}

	/**
	 * Counts by the loop instance type, so it does not depend on the path filter used in
	 * moleSounds.
	 */
	long travelLoops(List<class_1113> sounds) {
		return sounds.stream().filter(MoleWormTravelLoopSoundInstance.class::isInstance).count();
	}

	@Test
	void dirtFliesFromTheFloorAsTheMoleWalksUndergroundSurfacesAndDives() {
		MoleWormEntity mole = moleAfterFlint(0.5, 0.5);
		List<class_2394> particles = client.field_1687.particles();
		tickUntil(100, () -> !mole.isUnderground());
		// Surfacing adds a burst of eighteen particles, and what remains is the trail. For
		// example, 27 particles leave a trail of 9, which is three bursts of three.
		int trail = particles.size() - 18;
		assertTrue(trail >= 6 && trail % 3 == 0, "three at a time along the way, then eighteen on surfacing: " + particles.size());

		int surfaced = particles.size();
		// After the mole goes back under, 23 ticks pass with no new particles, and the 24th tick
		// adds the eighteen-particle dive burst.
		tickUntil(200, mole::isUnderground);
		for (int i = 0; i < 23; i++) {
			tick();
		}
		assertEquals(surfaced, particles.size());
		tick();
		assertEquals(surfaced + 18, particles.size());
		// Every particle, trail and bursts alike, must equal a particle built from the floor's
		// dirt block state.
		assertTrue(particles.stream().allMatch(new class_2388(class_2398.field_11217, class_2246.field_10566.method_9564())::equals));
	}

	@Test
	void moleDigsAndEmergesSniffsWhileIdlePicksUpDigsAgainAndJumpsWhenStunned() {
		MoleWormEntity mole = moleAfterFlint(0.5, 0.5);
		tickUntil(100, () -> !mole.isUnderground());
		// Also waits for the transition to end, so the final dig sound is already in the list.
		tickUntil(200, () -> mole.isUnderground() && !mole.isTransitioningGroundState());
		assertEquals(List.of("mole_worm_dig", "mole_worm_emerge", "mole_worm_sniff", "mole_worm_pickup", "mole_worm_sniff", "mole_worm_sniff",
				"mole_worm_dig"), moleSounds());

		// The mole is forced above ground before the hammer hit. Fifteen ticks later exactly one
		// sound, the jump, has been added at index 7 after the seven earlier ones.
		mole.setUnderground(false);
		player.method_5673(class_1304.field_6173, new class_1799(ModItems.HAMMER));
		player.method_7324(mole);
		for (int i = 0; i < 15; i++) {
			tick();
		}
		assertEquals("mole_worm_jump", moleSounds().get(7));
		assertEquals(8, moleSounds().size());
	}

	@Test
	void travelLoopPlaysWhileAMoleTravelsUndergroundAndStopsWhenItStopsOrDies() {
		MoleWormEntity mole = moleAfterFlint(0.5, 0.5);
		// The second mole's flint lands at x 14.5, which is still on the floor.
		MoleWormEntity dying = moleAfterFlint(10.5, 12.5);
		tick();
		tick();
		assertEquals(2, travelLoops(client.method_1483().playing()));
		// An underground mole takes no damage, so its health is let run out.
		dying.method_6033(0.0f);
		tick();
		assertEquals(1, travelLoops(client.method_1483().playing()));

		// For up to 100 ticks, while the remaining mole stays underground, its loop is the only
		// one playing.
		for (int i = 0; i < 100 && mole.isUnderground(); i++) {
			assertEquals(1, travelLoops(client.method_1483().playing()));
			tick();
		}
		assertFalse(mole.isUnderground());
		assertEquals(0, travelLoops(client.method_1483().playing()));
		// played still holds both loops after they stop, so it counts two while playing counts
		// none.
		assertEquals(2, travelLoops(client.method_1483().played()));
	}
}
