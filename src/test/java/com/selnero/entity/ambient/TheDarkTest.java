/*
 * Checks the creepy eyes and dark watcher entities that appear around a player with low sanity at
 * night. The constructor places the player at (0.5, 64, 0.5) at time NIGHT. Tests set sanity
 * through the sanity component, then tick the server or call a spawner directly, and inspect the
 * level's entities through all. Eyes made by the eyes helper already target the test player, so
 * their lifetime, distance and light checks run against it.
 */
package com.selnero.entity.ambient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnero.TestHost;
import com.selnero.block.ModBlocks;
import com.selnero.entity.ModEntities;
import com.selnero.entity.animal.RabbitEntity;
import com.selnero.status.ModComponents;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1297;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import software.bernie.geckolib.animatable.manager.AnimatableManager;

class TheDarkTest {
	private static final long NIGHT = 14000;
	private final MinecraftServer server = TestHost.server();
	private final class_3222 player = TestHost.player(server);
	private final class_3218 level = player.method_51469();

	TheDarkTest() {
		player.method_5814(0.5, 64, 0.5);
		level.method_29199(NIGHT);
	}

	/**
	 * toList builds a new list, so later removals from the level do not change a list already
	 * returned.
	 */
	private <T extends class_1297> List<T> all(Class<T> type) {
		return level.entities().stream().filter(type::isInstance).map(type::cast).toList();
	}

	private void tickUntil(int maxTicks, BooleanSupplier done) {
		for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) {
			server.tick();
		}
		assertTrue(done.getAsBoolean(), "not within " + maxTicks + " ticks");
	}

	/**
	 * Ignores height, because the watcher floats 5 to 20 blocks above the player.
	 */
	private static double horizontalDistance(class_1297 a, class_1297 b) {
		return Math.hypot(a.method_23317() - b.method_23317(), a.method_23321() - b.method_23321());
	}

	/**
	 * Built by hand rather than through the spawner, so position and target are fixed by the test.
	 */
	private CreepyEyesEntity eyes(double x, double z) {
		CreepyEyesEntity eyes = new CreepyEyesEntity(ModEntities.CREEPY_EYES, level);
		eyes.method_5814(x, 64, z);
		eyes.setTargetPlayer(player);
		level.method_8649(eyes);
		return eyes;
	}

	@Test
	void lowSanityAtNightBringsDarkSpotEyesUpToSevenPerPlayer() {
		ModComponents.SANITY.get(player).setSanity(150);
		server.tick();
		CreepyEyesEntity eyes = all(CreepyEyesEntity.class).get(0);
		// The spawned eyes sit in a ring 10 up to 15 blocks from the player, on a spot whose light
		// level reads at most 5.
		assertTrue(horizontalDistance(eyes, player) >= 10 && horizontalDistance(eyes, player) < 15);
		assertTrue(level.method_8314(class_1944.field_9282, eyes.method_24515()) <= 5);
		assertEquals(player, eyes.getTargetPlayer());

		// Six hand-placed eyes plus the spawned one make seven, and one more spawner call adds
		// none.
		for (int i = 0; i < 6; i++) {
			eyes(0.5, 30.5 + i);
		}
		CreepyEyesSpawner.checkAndSpawn(player);
		assertEquals(7, all(CreepyEyesEntity.class).size());
	}

	@Test
	void noEyesForSaneDaytimeOrCreativePlayers() {
		class_3222 creative = TestHost.player(server);
		creative.method_31549().field_7477 = true;
		ModComponents.SANITY.get(creative).setSanity(0);
		ModComponents.SANITY.get(player).setSanity(160);
		server.tick();
		assertTrue(all(CreepyEyesEntity.class).isEmpty());
		ModComponents.SANITY.get(player).setSanity(0);
		level.method_29199(1000);
		CreepyEyesSpawner.checkAndSpawn(player);
		assertTrue(all(CreepyEyesEntity.class).isEmpty());
	}

	@Test
	void lowerSanityPicksTheFirstTextureMoreOften() {
		double[] firstTextureShare = new double[2];
		float[] sanity = {0, 159};
		for (int s = 0; s < 2; s++) {
			ModComponents.SANITY.get(player).setSanity(sanity[s]);
			// Counts texture index 1 over 400 spawns. Each new eye is removed before the next
			// spawn, so get(0) is always the latest one.
			int first = 0;
			for (int i = 0; i < 400; i++) {
				CreepyEyesSpawner.checkAndSpawn(player);
				CreepyEyesEntity eyes = all(CreepyEyesEntity.class).get(0);
				first += eyes.getTextureIndex() == 1 ? 1 : 0;
				level.entities().remove(eyes);
			}
			firstTextureShare[s] = first / 400.0;
		}
		// About 80 percent at sanity 0 and about one in three at 159, each within 0.1.
		assertEquals(0.8, firstTextureShare[0], 0.1);
		assertEquals(0.33, firstTextureShare[1], 0.1);
	}

	@Test
	void eyesAppearWatchFollowAndCannotBeHurtOrPushed() {
		CreepyEyesEntity eyes = eyes(0.5, 10.5);
		RabbitEntity rabbit = TestHost.spawn(level, ModEntities.RABBIT, 0.5, 10.5);
		AnimatableManager.ControllerRegistrar controllers = new AnimatableManager.ControllerRegistrar();
		eyes.registerControllers(controllers);
		assertEquals("appear", controllers.controllers().get(0).process(eyes).toString());
		for (int i = 0; i < 10; i++) {
			server.tick();
		}
		assertEquals("blink (loop)", controllers.controllers().get(0).process(eyes).toString());
		// The yaw is floored modulo 360, so both -180 and 180 pass.
		assertEquals(180, Math.floorMod((int) eyes.method_36454(), 360));
		assertEquals(10.5, eyes.method_23321(), 1e-9);

		player.method_7324(eyes);
		// A player hit leaves health at 20.
		assertEquals(20, eyes.method_6032());

		// After the player moves 31 blocks west, one tick brings the eyes back to 11 to 13 blocks,
		// with their offset within 70 degrees of the player's facing toward +x. For example, at
		// distance 12 the x offset must be at least about 4.1.
		player.method_36456(-90);
		player.method_5814(-30.5, 64, 10.5);
		server.tick();
		double distance = horizontalDistance(eyes, player);
		assertTrue(distance >= 11 && distance < 13);
		assertTrue(eyes.method_23317() - player.method_23317() >= distance * Math.cos(Math.toRadians(70)) - 1e-9);
	}

	@Test
	void eyesGoWhenTheirTimeEndsOrAPlayerOrLightOrDayComes() {
		// Four eyes are set up: one with lifetime 0, one 4 blocks from the player, one beside a
		// proximity lantern at x 16, and one 15 blocks west in the dark, which is the only
		// survivor. Setting time 1000 then removes it within 25 ticks.
		CreepyEyesEntity old = eyes(0.5, -15.5);
		old.setMaxLifetimeTicks(0);
		CreepyEyesEntity near = eyes(0.5, 4.5);
		CreepyEyesEntity lit = eyes(15.5, 0.5);
		level.method_8652(new class_2338(16, 64, 0), ModBlocks.PROXIMITY_LANTERN.method_9564(), 3);
		CreepyEyesEntity stays = eyes(-15.5, 0.5);
		for (int i = 0; i < 25; i++) {
			server.tick();
		}
		assertTrue(old.method_31481());
		assertTrue(near.method_31481());
		assertTrue(lit.method_31481());
		assertFalse(stays.method_31481());

		level.method_29199(1000);
		tickUntil(25, stays::method_31481);
	}

	@Test
	void darkWatcherComesToAnInsanePlayerAndCirclesAtADistance() {
		ModComponents.SANITY.get(player).setSanity(120);
		// Time is reset to NIGHT before each check, so the wait of up to 48000 ticks (40 × 1200)
		// never reaches day.
		tickUntil(40 * 1200, () -> {
			level.method_29199(NIGHT);
			return !all(DarkWatcherEntity.class).isEmpty();
		});
		DarkWatcherEntity watcher = all(DarkWatcherEntity.class).get(0);
		// The watcher spawns exactly 30 blocks off horizontally and 5 up to 20 blocks higher.
		assertEquals(30, horizontalDistance(watcher, player), 1e-6);
		double height = watcher.method_23318() - player.method_23318();
		assertTrue(height >= 5 && height < 20);
		DarkWatcherSpawner.checkAndSpawn(player);
		DarkWatcherSpawner.checkAndSpawn(player);
		assertEquals(1, all(DarkWatcherEntity.class).size());

		// The first 150 ticks let it close in. Then, on each of the next 100 ticks, it must stay
		// 11.5 to 15.5 blocks away.
		for (int i = 0; i < 150; i++) {
			server.tick();
		}
		for (int i = 0; i < 100; i++) {
			server.tick();
			double distance = horizontalDistance(watcher, player);
			assertTrue(distance >= 11.5 && distance <= 15.5, "at " + distance);
		}
		// Told to fly straight away from the player it faces, it turns that way.
		double outX = watcher.method_23317() - player.method_23317();
		double outZ = watcher.method_23321() - player.method_23321();
		watcher.method_5962().method_6239(watcher.method_23317() + outX, watcher.method_23318(), watcher.method_23321() + outZ, 0.5);
		watcher.method_5962().method_6240();
		// The facing vector for this yaw in degrees is (-sin yaw, cos yaw). Its dot product with
		// the outward offset equals the horizontal distance, within 1e-3, only when it points
		// straight out.
		double yaw = Math.toRadians(watcher.method_36454());
		assertEquals(horizontalDistance(watcher, player), -Math.sin(yaw) * outX + Math.cos(yaw) * outZ, 1e-3);
		level.method_29199(1000);
		tickUntil(25, watcher::method_31481);
	}

	@Test
	void darkWatcherVanishesWhenAPlayerComesNearOrItsTimeEnds() {
		ModComponents.SANITY.get(player).setSanity(200);
		DarkWatcherEntity near = new DarkWatcherEntity(ModEntities.DARK_WATCHER, level);
		near.method_5814(0.5, 64, 4.5);
		DarkWatcherEntity old = new DarkWatcherEntity(ModEntities.DARK_WATCHER, level);
		old.method_5814(0.5, 64, 13.5);
		// field_6012 is set to 2400 on this watcher, which the test expects to vanish without a
		// player near it.
		old.field_6012 = 2400;
		level.method_8649(near);
		level.method_8649(old);
		for (int i = 0; i < 25; i++) {
			// The player is re-placed three blocks from near on every tick, in case near moves.
			player.method_5814(near.method_23317(), 64, near.method_23321() + 3);
			server.tick();
		}
		assertTrue(near.method_31481());
		assertTrue(old.method_31481());
	}
}
