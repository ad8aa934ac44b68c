/*
 * Checks mole worm behaviour on the server alone. It covers the hill block releasing, taking back
 * and storing, picking up items and flint blocks, rebuilding a lost hill, day sleep, hiding,
 * stunning and capture, ground cracking, and saved state. The constructor moves the player to
 * (100, 64, 100) and lays a dirt floor at y 63 over x and z 0 to 15, and each test sets its own
 * time with DAY or NIGHT. Whether a mole carries something is read through carries, from the
 * mole's saved tag.
 */
package com.selnero.entity.animal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnero.TestHost;
import com.selnero.block.ModBlocks;
import com.selnero.block.blockentity.custom.MoleHillBlockEntity;
import com.selnero.entity.ModEntities;
import com.selnero.item.ModItems;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

class MoleWormTest {
	private static final long DAY = 1000;
	private static final long NIGHT = 14000;
	private final MinecraftServer server = TestHost.server();
	private final class_3222 player = TestHost.player(server);
	private final class_3218 level = player.method_51469();

	MoleWormTest() {
		player.method_5814(100, 64, 100);
		for (class_2338 pos : class_2338.method_10097(new class_2338(0, 63, 0), new class_2338(15, 63, 15))) {
			level.method_8652(pos, class_2246.field_10566.method_9564(), 16);
		}
	}

	private MoleWormEntity mole(double x, double z) {
		return TestHost.spawn(level, ModEntities.MOLE_WORM, x, z);
	}

	private List<MoleWormEntity> moles() {
		return level.entities().stream().filter(MoleWormEntity.class::isInstance).map(MoleWormEntity.class::cast).toList();
	}

	private void tickUntil(int maxTicks, BooleanSupplier done) {
		for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) {
			server.tick();
		}
		assertTrue(done.getAsBoolean(), "not within " + maxTicks + " ticks");
	}

	/**
	 * Carrying is read from whether the save has a Slot0 entry.
	 */
	private static boolean carries(MoleWormEntity mole) {
		return mole.save().method_10545("Slot0");
	}

	@Test
	void hillReleasesItsMoleAtNightAndTakesItBackByDay() {
		class_2338 hill = new class_2338(4, 64, 4);
		level.method_29199(NIGHT);
		level.method_8652(hill, ModBlocks.MOLE_HILL.method_9564(), 3);
		server.tick();
		MoleWormEntity mole = moles().get(0);
		// The mole appears one block north of the hill, z 3 against 4, tethered to it.
		assertEquals(new class_2338(4, 64, 3), mole.method_24515());
		assertEquals(hill, mole.getTether().getHomePos());
		// Two flint given now are what the hill holds as a single stored stack once the mole goes
		// back by day.
		assertTrue(mole.tryPickupItem(new class_1799(class_1802.field_8145, 2)));

		level.method_29199(DAY);
		tickUntil(40, mole::method_31481);
		MoleHillBlockEntity den = (MoleHillBlockEntity) level.method_8321(hill);
		assertTrue(den.hasMole());
		assertEquals(1, den.getStoredCount());

		// A round trip through the hill's saved tag keeps both the mole and the one stored stack.
		MoleHillBlockEntity loaded = new MoleHillBlockEntity(hill, level.method_8320(hill));
		loaded.load(den.method_58692(null));
		assertEquals(1, loaded.getStoredCount());
		assertTrue(loaded.hasMole());
	}

	@Test
	void hillKeepsSixtyFourStacksAndDropsThemWhenBroken() {
		class_2338 hill = new class_2338(4, 64, 4);
		level.method_29199(DAY);
		level.method_8652(hill, ModBlocks.MOLE_HILL.method_9564(), 3);
		MoleHillBlockEntity den = (MoleHillBlockEntity) level.method_8321(hill);
		// Deposits 65 stacks of sizes 1 to 65. The hill keeps 64, breaking drops one item entity
		// per stack, and the first drop holds two items.
		for (int count = 1; count <= 65; count++) {
			den.depositItem(new class_1799(class_1802.field_8145, count));
		}
		assertEquals(64, den.getStoredCount());
		player.field_13974.breakBlock(hill);
		List<class_1799> drops = level.entities().stream().filter(class_1542.class::isInstance).map(e -> ((class_1542) e).method_6983()).toList();
		assertEquals(64, drops.size());
		assertEquals(2, drops.get(0).method_7947());
	}

	@Test
	void undergroundMoleStalksAValuableItemSurfacesTakesItAndDives() {
		level.method_29199(NIGHT);
		MoleWormEntity mole = mole(0.5, 0.5);
		class_1542 flint = new class_1542(level, 4.5, 64, 0.5, new class_1799(class_1802.field_8145));
		level.method_8649(flint);
		boolean[] surfaced = {false};
		// surfaced latches true the first tick the mole is above ground. The wait therefore ends
		// only once it has surfaced at some point and the flint entity is gone.
		tickUntil(200, () -> (surfaced[0] |= !mole.isUnderground()) && flint.method_31481());
		assertTrue(carries(mole));
		tickUntil(200, mole::isUnderground);
		// A full stack no longer fits beside that flint, so it takes the other slot.
		assertTrue(mole.tryPickupItem(new class_1799(class_1802.field_8145, 64)));
		assertTrue(mole.isInventoryFull());
	}

	@Test
	void moleBreaksAFlintBlockAndCarriesTheFlint() {
		level.method_29199(NIGHT);
		MoleWormEntity mole = mole(0.5, 0.5);
		class_2338 flint = new class_2338(5, 64, 0);
		level.method_8652(flint, ModBlocks.FLINT.method_9564(), 3);
		// Waits until the flint block's position reads as air. The flint then has to be in the
		// mole's inventory.
		tickUntil(200, () -> level.method_8320(flint).method_26215());
		assertTrue(carries(mole));
	}

	@Test
	void moleWithoutItsHillBuildsANewOneInItsChunkAfterTheCooldown() {
		level.method_29199(NIGHT);
		class_2338 hill = new class_2338(4, 64, 4);
		level.method_8652(hill, ModBlocks.MOLE_HILL.method_9564(), 3);
		MoleWormEntity mole = mole(8.5, 8.5);
		mole.setHomePos(hill);
		((MoleHillBlockEntity) level.method_8321(hill)).depositItem(new class_1799(class_1802.field_8145));
		level.method_22352(hill, false);
		// After 1150 ticks the mole's tether home has been cleared.
		for (int i = 0; i < 1150; i++) {
			server.tick();
		}
		assertNull(mole.getTether().getHomePos());
		mole.method_5814(8.5, 64, 8.5);
		// The mole is put back on the floor, then the test waits up to 300 ticks for method_18410.
		// The new hill must be a mole hill, and shifting x and z right by 4 gives chunk 0 for any
		// value from 0 to 15.
		tickUntil(300, mole::method_18410);
		class_2338 home = mole.getTether().getHomePos();
		assertSame(ModBlocks.MOLE_HILL, level.method_8320(home).method_26204());
		assertEquals(0, home.method_10263() >> 4);
		assertEquals(0, home.method_10260() >> 4);
		for (int i = 0; i < 60; i++) {
			server.tick();
		}
		// After 60 more ticks, this mole is the only one whose home is the new hill.
		assertEquals(List.of(mole), moles().stream().filter(m -> home.equals(m.getTether().getHomePos())).toList());
	}

	@Test
	void homelessMoleSleepsByDayAndWakesAtNightToCollectAgain() {
		// The mole is asleep after one tick yet awake within 19 more, then underground within 40.
		level.method_29199(11985);
		MoleWormEntity mole = mole(0.5, 0.5);
		server.tick();
		assertTrue(mole.isAsleep());
		assertFalse(mole.isUnderground());
		tickUntil(19, () -> !mole.isAsleep());
		tickUntil(40, mole::isUnderground);
		class_1542 flint = new class_1542(level, 4.5, 64, 0.5, new class_1799(class_1802.field_8145));
		level.method_8649(flint);
		tickUntil(200, flint::method_31481);
		assertTrue(carries(mole));
	}

	@Test
	void hitOnASurfacedMoleHidesEveryMoleNearby() {
		level.method_29199(NIGHT);
		MoleWormEntity hit = mole(0.5, 0.5);
		MoleWormEntity near = mole(10.5, 0.5);
		MoleWormEntity far = mole(40.5, 0.5);
		// A hit on the mole while it is still underground leaves health at 10 and hides no one.
		player.method_7324(hit);
		assertEquals(10, hit.method_6032());
		assertFalse(near.isHiding());

		hit.setUnderground(false);
		// The hit on the surfaced mole drops health to 9. It hides both it and the mole 10 blocks
		// off, but not the one 40 blocks off.
		player.method_7324(hit);
		assertEquals(9, hit.method_6032());
		assertTrue(hit.isHiding());
		assertTrue(near.isHiding());
		assertFalse(far.isHiding());
	}

	@Test
	void hammerStunsAMoleThatIsThenCaughtAsASpawnEgg() {
		level.method_29199(NIGHT);
		MoleWormEntity mole = mole(0.5, 0.5);
		mole.setUnderground(false);
		player.method_5673(class_1304.field_6173, new class_1799(ModItems.HAMMER));
		// The hammer hit leaves health at 10 and stuns the mole.
		player.method_7324(mole);
		assertEquals(10, mole.method_6032());
		assertTrue(mole.isStunned());
		// With every one of the 36 slots full, the caught egg is looked for as an item entity in
		// the level.
		for (int slot = 0; slot < 36; slot++) {
			player.method_31548().method_5447(slot, new class_1799(class_1802.field_8145, 64));
		}
		mole.method_5688(player, class_1268.field_5808);
		assertTrue(mole.method_31481());
		class_1542 egg = (class_1542) level.entities().stream().filter(class_1542.class::isInstance).findFirst().orElseThrow();
		assertSame(ModItems.MOLE_WORM_SPAWN_EGG, egg.method_6983().method_7909());

		// The egg goes to slot 0, that slot is selected, and it is used on the top face of (2, 63,
		// 2). The new mole must stand at (2, 64, 2).
		player.method_31548().method_5447(0, egg.method_6983());
		player.method_31548().field_7545 = 0;
		player.method_6047().method_7981(new class_1838(player, class_1268.field_5808, new class_2338(2, 63, 2), class_2350.field_11036));
		server.tick();
		assertEquals(new class_2338(2, 64, 2), moles().get(0).method_24515());
	}

	@Test
	void burrowingMoleCracksTheGroundAboveItUntilItMovesOn() {
		level.method_29199(NIGHT);
		MoleWormEntity mole = mole(0.5, 0.5);
		server.tick();
		class_2338 ground = new class_2338(0, 63, 0);
		// After one tick, the floor block under the mole shows progress 7. Once the mole is moved
		// 200 blocks off, the entry goes within 40 ticks.
		assertEquals(7, level.breakingProgress().get(ground));
		mole.method_5814(200.5, 64, 200.5);
		tickUntil(40, () -> !level.breakingProgress().containsKey(ground));
	}

	@Test
	void moleStateSurvivesSaveAndLoad() {
		MoleWormEntity mole = mole(0.5, 0.5);
		mole.setHomePos(new class_2338(3, 64, 3));
		// Home, hiding and a carried stack are all set before the save, and all three survive the
		// load.
		mole.triggerHitHide();
		mole.tryPickupItem(new class_1799(class_1802.field_8145, 3));
		class_2487 saved = mole.save();
		MoleWormEntity loaded = ModEntities.MOLE_WORM.method_5883(level);
		loaded.load(saved);
		assertEquals(new class_2338(3, 64, 3), loaded.getTether().getHomePos());
		assertTrue(loaded.isHiding());
		assertTrue(carries(loaded));

		// A fresh mole's save loads with no home.
		MoleWormEntity homeless = ModEntities.MOLE_WORM.method_5883(level);
		homeless.load(ModEntities.MOLE_WORM.method_5883(level).save());
		assertNull(homeless.getTether().getHomePos());
	}
}
