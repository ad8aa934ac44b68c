/*
 * Checks pigman behaviour on the server: hiring with meat, feeding and healing, head items,
 * fighting, chopping, speech, seeking light, sleep, sanity, beds in a house with their door
 * claims, and gathering by day. The constructor puts the player at (100.5, 64, 100.5), sets time
 * to DAY and lays a dirt floor at y 63 from -48 to 48. give places a stack in the player's main
 * hand and has the player interact with the pigman, which is how every item reaches a pigman here.
 * houseAndItsPigman builds a bed, roof, door and torch and waits for the bed's first pigman; FOOT
 * and DOOR mark the bed's foot and the house door.
 */
package com.selnero.entity.neutral;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnero.TestHost;
import com.selnero.block.ModBlocks;
import com.selnero.block.blockentity.custom.PigmanBedBlockEntity;
import com.selnero.block.saveddata.PigmanBedHouseClaims;
import com.selnero.entity.ModEntities;
import com.selnero.entity.monster.MonsterSpiderEntity;
import com.selnero.item.ModItems;
import com.selnero.render.RenderTest;
import com.selnero.status.ModComponents;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2742;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

import software.bernie.geckolib.animatable.GeoAnimatable;

class PigmanTest {
	static final long DAY = 1000;
	static final long NIGHT = 14000;
	final MinecraftServer server = TestHost.server();
	final class_3222 player = TestHost.player(server);
	final class_3218 level = player.method_51469();

	PigmanTest() {
		player.method_5814(100.5, 64, 100.5);
		level.method_29199(DAY);
		// Lays a 97 by 97 floor, large enough for the pigman at -40.5 and for the follow target at
		// x 48.5.
		for (class_2338 pos : class_2338.method_10097(new class_2338(-48, 63, -48), new class_2338(48, 63, 48))) {
			level.method_8652(pos, class_2246.field_10566.method_9564(), 16);
		}
	}

	PigmanEntity pigman(double x, double z) {
		return TestHost.spawn(level, ModEntities.PIGMAN, x, z);
	}

	void give(PigmanEntity pigman, class_1799 stack) {
		player.method_5673(class_1304.field_6173, stack);
		pigman.method_5688(player, class_1268.field_5808);
	}

	void tickUntil(int maxTicks, BooleanSupplier done) {
		for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) {
			server.tick();
		}
		assertTrue(done.getAsBoolean(), "not within " + maxTicks + " ticks");
	}

	void ticks(int count) {
		for (int i = 0; i < count; i++) {
			server.tick();
		}
	}

	@Test
	void meatHiresThePigmanWhoThenFollowsAndTeleportsToItsOwnerUntilTheHireRunsOut() {
		PigmanEntity pigman = pigman(0.5, 0.5);
		player.method_5814(4.5, 64, 0.5);
		// Of the two meat, one is taken and one stays in hand, and the save records 9000 hire
		// ticks.
		give(pigman, new class_1799(ModItems.MEAT, 2));
		assertTrue(pigman.isHired());
		assertEquals(1, player.method_6047().method_7947());
		class_2487 saved = pigman.save();
		assertEquals(9000, saved.method_68083("PigmanHireTicks", 0));

		player.method_5814(12.5, 64, 0.5);
		// Walks after its owner until it is within 7 blocks.
		tickUntil(200, () -> pigman.method_5739(player) < 7);
		// At the floor's edge, it always comes on the floor.
		player.method_5814(48.5, 64, 0.5);
		// Ten times over, the pigman is reset to the origin and must reach within 4 blocks of the
		// owner standing at the floor's edge, on a non-air block.
		for (int i = 0; i < 10; i++) {
			pigman.method_5814(0.5, 64, 0.5);
			tickUntil(200, () -> pigman.method_5739(player) < 4);
			assertFalse(level.method_8320(pigman.method_24515().method_10074()).method_26215());
		}
		// Nor does it come to an owner in the air.
		player.method_5814(60.5, 70, 0.5);
		pigman.method_5814(0.5, 64, 0.5);
		ticks(2);
		// Two ticks later it is still more than 24 blocks from the owner.
		assertTrue(pigman.method_5739(player) > 24);

		saved = pigman.save();
		// The remaining hire is cut to 2 in the save and loaded back, so three ticks end the hire.
		saved.method_10569("PigmanHireTicks", 2);
		pigman.load(saved);
		ticks(3);
		assertFalse(pigman.isHired());
	}

	@Test
	void vegetablesHealButAreRefusedForAWhileAndOtherItemsAreRejected() {
		PigmanEntity pigman = pigman(0.5, 0.5);
		// Starting from health 20, three berries heal it to 22 without hiring. After 40 ticks a
		// second gift of berries is refused, and so is flint, with both stacks left at 3.
		pigman.method_6033(20);
		give(pigman, new class_1799(ModItems.BERRIES, 3));
		assertEquals(22, pigman.method_6032());
		assertFalse(pigman.isHired());
		ticks(40);
		give(pigman, new class_1799(ModItems.BERRIES, 3));
		assertEquals(3, player.method_6047().method_7947());
		give(pigman, new class_1799(class_1802.field_8145, 3));
		assertEquals(3, player.method_6047().method_7947());
		assertEquals(22, pigman.method_6032(), 0.5);
	}

	@Test
	void aHeadItemIsWornOnTheHead() {
		PigmanEntity pigman = pigman(0.5, 0.5);
		give(pigman, new class_1799(ModItems.STRAW_HAT));
		assertSame(ModItems.STRAW_HAT, pigman.method_6118(class_1304.field_6169).method_7909());
		assertTrue(player.method_6047().method_7960());
	}

	@Test
	void foodOnTheGroundIsEatenAndHeals() {
		PigmanEntity pigman = pigman(0.5, 0.5);
		pigman.method_6033(20);
		// Meat dropped half a block away is gone within two ticks, and health rises from 20 to
		// 24.5.
		class_1542 meat = new class_1542(level, 1.0, 64, 0.5, new class_1799(ModItems.MEAT));
		level.method_8649(meat);
		ticks(2);
		assertTrue(meat.method_31481());
		assertEquals(24.5, pigman.method_6032(), 1e-4);
	}

	@Test
	void hurtPigmanFightsBackWithItsNeighboursAndEatenMonsterFoodHurtsWithoutAHit() {
		PigmanEntity pigman = pigman(0.5, 0.5);
		PigmanEntity neighbour = pigman(20.5, 0.5);
		player.method_5814(2.5, 64, 0.5);
		player.method_7324(pigman);
		// Waits until the pigman's blows bring the player to 16 health or less. The neighbour 20
		// blocks off then holds the player as its memory value.
		tickUntil(100, () -> player.method_6032() <= 16);
		assertEquals(player, neighbour.method_18868().method_18904(net.minecraft.class_4140.field_22355).orElse(null));

		// Far from the fight at x -40.5, monster meat on the ground raises health from 20 to 21.5,
		// and the animation reads eat.
		PigmanEntity hungry = pigman(-40.5, 0.5);
		hungry.method_6033(20);
		level.method_8649(new class_1542(level, -40.5, 64, 1.0, new class_1799(ModItems.MONSTER_MEAT)));
		ticks(2);
		assertEquals(21.5, hungry.method_6032(), 1e-4);
		software.bernie.geckolib.animatable.manager.AnimatableManager.ControllerRegistrar controllers =
				new software.bernie.geckolib.animatable.manager.AnimatableManager.ControllerRegistrar();
		hungry.registerControllers(controllers);
		assertEquals("eat", controllers.controllers().get(0).process(hungry).toString());
	}

	@Test
	void pigmanAttacksAMonsterNearby() {
		PigmanEntity pigman = pigman(0.5, 0.5);
		MonsterSpiderEntity spider = TestHost.spawn(level, ModEntities.MONSTER_SPIDER, 8.5, 0.5);
		// Passes once the spider 8 blocks away drops below 16 health.
		tickUntil(200, () -> spider.method_6032() < 16);
	}

	@Test
	void hiredPigmanChopsTheLogItsOwnerSwingsAnAxeAt() {
		// The log sits at (4, 65, 0). The player faces yaw -90 and swings the axe on every check
		// until the log reads as air.
		class_2338 log = new class_2338(4, 65, 0);
		level.method_8652(log, class_2246.field_10431.method_9564(), 3);
		PigmanEntity pigman = pigman(5.5, 3.5);
		player.method_5814(0.5, 64, 0.5);
		give(pigman, new class_1799(ModItems.MEAT));
		player.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8475));
		player.method_36456(-90);
		tickUntil(300, () -> {
			player.method_6104(class_1268.field_5808);
			return level.method_8320(log).method_26215();
		});
	}

	@Test
	void unhiredPigmanRunsFromACloseOneSayingSoAndTheLineTimesOut() {
		PigmanEntity pigman = pigman(0.5, 0.5);
		player.method_5814(2.5, 64, 0.5);
		ticks(2);
		// A player two blocks away brings a too_close speech key. The pigman runs past 6 blocks,
		// and the line clears within 80 ticks once the player leaves.
		assertTrue(pigman.getSpeechText().startsWith("speech.selnero.pigman.too_close."));
		tickUntil(60, () -> pigman.method_5739(player) > 6);
		player.method_5814(100.5, 64, 100.5);
		tickUntil(80, () -> pigman.getSpeechText().isEmpty());
	}

	@Test
	void homelessPigmanRunsTowardLightInTheDark() {
		level.method_29199(NIGHT);
		// Torches are placed 12 blocks out on each axis. nearLight holds when any cell of the 5 by
		// 5 square at the pigman's level reads at least 5 from method_22339.
		for (class_2338 torch : List.of(new class_2338(12, 64, 0), new class_2338(-12, 64, 0), new class_2338(0, 64, 12), new class_2338(0, 64, -12))) {
			level.method_8652(torch, class_2246.field_10336.method_9564(), 3);
		}
		PigmanEntity pigman = pigman(0.5, 0.5);
		BooleanSupplier nearLight = () -> StreamSupport.stream(class_2338.method_10097(pigman.method_24515().method_10069(-2, 0, -2),
				pigman.method_24515().method_10069(2, 0, 2)).spliterator(), false).anyMatch(pos -> level.method_22339(pos) >= 5);
		assertFalse(nearLight.getAsBoolean());
		tickUntil(300, nearLight);
	}

	@Test
	void homelessPigmenNearLightMayFallAsleepAtNightAndWakeByDay() {
		level.method_8652(new class_2338(0, 64, 0), class_2246.field_10336.method_9564(), 3);
		level.method_29199(NIGHT);
		java.util.List<PigmanEntity> pigmen = new java.util.ArrayList<>();
		// Twenty pigmen in rows of four near the torch, e.g. i 13 at (2.5, 4.5). At least one must
		// be asleep after three ticks, or orElseThrow fails.
		for (int i = 0; i < 20; i++) {
			pigmen.add(pigman(1.5 + i % 4, 1.5 + i / 4));
		}
		ticks(3);
		PigmanEntity sleeper = pigmen.stream().filter(PigmanEntity::isAsleep).findFirst().orElseThrow();
		level.method_29199(DAY);
		server.tick();
		assertFalse(sleeper.isAsleep());
	}

	@Test
	void hiredPigmanLiftsTheSanityOfPlayersAroundIt() {
		PigmanEntity pigman = pigman(0.5, 0.5);
		player.method_5814(8.5, 64, 0.5);
		ModComponents.SANITY.get(player).setSanity(100);
		ticks(40);
		assertEquals(100, ModComponents.SANITY.get(player).getSanity(), 1e-4);
		give(pigman, new class_1799(ModItems.MEAT));
		ticks(20);
		// Forty unhired ticks leave sanity at 100, while twenty hired ticks add 5/12, about
		// 0.4167.
		assertEquals(100 + 5.0 / 12.0, ModComponents.SANITY.get(player).getSanity(), 1e-4);
	}

	@Test
	void pigmanKeepsItsHireAndItsSleepInItsBedThroughSaveAndLoad() {
		PigmanEntity pigman = houseAndItsPigman();
		// Replaces the block at the torch spot used by houseAndItsPigman.
		level.method_8652(new class_2338(-3, 64, 0), class_2246.field_10124.method_9564(), 3);
		level.method_29199(NIGHT);
		tickUntil(200, pigman::isAsleep);
		class_2487 saved = pigman.save();
		// The loaded copy keeps the UUID, stands at (0, 65, 0) on the bed and keeps FOOT as home.
		level.entities().remove(pigman);
		PigmanEntity loaded = ModEntities.PIGMAN.method_5883(level);
		loaded.load(saved);
		level.method_8649(loaded);
		assertEquals(pigman.method_5667(), loaded.method_5667());
		assertEquals(new class_2338(0, 65, 0), loaded.method_24515());
		assertEquals(FOOT, loaded.getHomePos());
		class_310 client = TestHost.client(server);
		server.tick();
		client.tick();
		client.render(0.0f);
		assertTrue(loaded.isAsleep());
		// After one client tick and one rendered frame, the client copy of the loaded pigman plays
		// inbed.
		assertEquals("inbed", RenderTest.animation((GeoAnimatable) client.field_1687.copyOf(loaded), client.field_1687.copyOf(loaded).method_5628()));
		ticks(120);
		// 120 ticks later, the bed still names the loaded pigman.
		assertEquals(loaded.method_5667(), ((PigmanBedBlockEntity) level.method_8321(FOOT)).getBoundPigmanUuid());

		PigmanEntity hired = pigman(10.5, 10.5);
		give(hired, new class_1799(ModItems.MEAT));
		PigmanEntity loadedHired = ModEntities.PIGMAN.method_5883(level);
		loadedHired.load(hired.save());
		assertTrue(loadedHired.isHired());
	}

	@Test
	void unhiredPigmenGatherAtTheNearestBellByDay() {
		class_2338 bell = new class_2338(10, 64, 0);
		level.method_8652(bell, class_2246.field_16332.method_9564(), 3);
		level.method_8652(new class_2338(0, 64, -4), ModBlocks.PIGMAN_BED.method_9564(), 3);
		level.method_8652(new class_2338(0, 64, -5), ModBlocks.PIGMAN_BED.method_9564().method_11657(class_2244.field_9967, class_2742.field_12560), 3);
		PigmanEntity pigman = pigman(0.5, 0.5);
		pigman.setHomePos(new class_2338(0, 64, -4));
		pigman(0.5, 3.5).setHomePos(new class_2338(0, 64, -4));
		// Waits up to 14000 ticks for memory field_18440, setting time back to DAY whenever
		// method_8532 exceeds 10000. The remembered position must be the bell.
		tickUntil(14000, () -> {
			if (level.method_8532() > 10000) {
				level.method_29199(DAY);
			}
			return pigman.method_18868().method_18896(net.minecraft.class_4140.field_18440);
		});
		assertEquals(bell, pigman.method_18868().method_18904(net.minecraft.class_4140.field_18440).orElseThrow().comp_2208());
		tickUntil(200, () -> pigman.method_24515().method_10262(bell) < 16);
	}

	static final class_2338 FOOT = new class_2338(0, 64, 0);
	static final class_2338 DOOR = new class_2338(3, 64, 1);

	/** A bed facing north under a roof, with a door and a torch nearby; the first pigman it spawns. */
	PigmanEntity houseAndItsPigman() {
		level.method_8652(FOOT, ModBlocks.PIGMAN_BED.method_9564(), 3);
		// The head half goes one block north of the foot.
		level.method_8652(FOOT.method_10093(class_2350.field_11043), ModBlocks.PIGMAN_BED.method_9564().method_11657(class_2244.field_9967, class_2742.field_12560), 3);
		for (class_2338 roof : class_2338.method_10097(new class_2338(-1, 67, -2), new class_2338(1, 67, 1))) {
			level.method_8652(roof, class_2246.field_10340.method_9564(), 3);
		}
		level.method_8652(DOOR, class_2246.field_10149.method_9564(), 3);
		level.method_8652(new class_2338(-3, 64, 0), class_2246.field_10336.method_9564(), 3);
		// The bed's first pigman appears within 41 ticks, at (1, 64, 0) just east of the foot.
		tickUntil(41, () -> level.entities().stream().anyMatch(PigmanEntity.class::isInstance));
		return (PigmanEntity) level.entities().stream().filter(PigmanEntity.class::isInstance).findFirst().orElseThrow();
	}

	@Test
	void bedInAHouseSpawnsABoundPigmanAndAnotherAfterItsCooldownWhenItDies() {
		PigmanEntity pigman = houseAndItsPigman();
		assertEquals(FOOT, pigman.getHomePos());
		assertEquals(new class_2338(1, 64, 0), pigman.method_24515());
		PigmanBedBlockEntity bed = (PigmanBedBlockEntity) level.method_8321(FOOT);
		assertEquals(pigman.method_5667(), bed.getBoundPigmanUuid());
		class_2338 otherBed = new class_2338(9, 64, 9);
		// The door stays claimed against another bed at (9, 64, 9), even after saveAndUnload.
		assertFalse(PigmanBedHouseClaims.get(level).isDoorFreeOrOwnedBy(DOOR, otherBed));
		level.method_17983().saveAndUnload();
		assertFalse(PigmanBedHouseClaims.get(level).isDoorFreeOrOwnedBy(DOOR, otherBed));

		// The pigman is killed, and after 100 ticks none exist. The bed's respawn time equals the
		// death time plus RESPAWN_TICKS. Rewriting it to five ticks from now and loading brings a
		// pigman within 10 ticks.
		pigman.method_64419(level.method_48963().method_48830(), 100);
		long died = level.method_8510();
		ticks(100);
		assertTrue(level.entities().stream().noneMatch(PigmanEntity.class::isInstance));
		class_2487 saved = bed.method_58692(null);
		assertEquals(died + PigmanBedBlockEntity.RESPAWN_TICKS, new class_11368(saved).method_71440("RespawnEligibleGameTime").orElseThrow());
		new class_11372(saved).method_71466("RespawnEligibleGameTime", level.method_8510() + 5);
		bed.load(saved);
		tickUntil(10, () -> level.entities().stream().anyMatch(PigmanEntity.class::isInstance));
	}

	@Test
	void theBedIsNotThePlayersAndBreakingItReleasesItsClaimsAndPigman() {
		PigmanEntity pigman = houseAndItsPigman();
		// Using an empty hand on the bed sends not_yours and leaves the bed. Breaking it clears
		// the home, frees the door and removes the head half.
		player.method_5673(class_1304.field_6173, class_1799.field_8037);
		player.field_13974.useItemOn(class_1268.field_5808, new class_3965(FOOT, class_2350.field_11036));
		assertEquals(class_2561.method_43471("block.selnero.pigman_bed.not_yours"), player.sentMessages().get(0));
		assertTrue(level.method_8320(FOOT).method_27852(ModBlocks.PIGMAN_BED));

		player.field_13974.breakBlock(FOOT);
		assertNull(pigman.getHomePos());
		assertTrue(PigmanBedHouseClaims.get(level).isDoorFreeOrOwnedBy(DOOR, new class_2338(9, 64, 9)));
		assertTrue(level.method_8320(FOOT.method_10093(class_2350.field_11043)).method_26215());
	}

	@Test
	void atNightThePigmanGoesHomeThroughItsDoorClosesItAndSleepsInBedUntilFedHurtOrDay() {
		PigmanEntity pigman = houseAndItsPigman();
		// A two-high wall along x 3 from z -40 to 40, with only the door gap, keeps the pigman
		// starting at x 6.5 on the far side.
		for (class_2338 wall : class_2338.method_10097(new class_2338(3, 64, -40), new class_2338(3, 65, 40))) {
			if (!wall.equals(DOOR)) {
				level.method_8652(wall, class_2246.field_10340.method_9564(), 3);
			}
		}
		pigman.method_5814(6.5, 64, 1.5);
		level.method_29199(NIGHT);
		// Set down with nowhere left to walk to from the day.
		for (int i = 0; i < 2; i++, server.tick()) {
			// The for update ticks the server after each erase, so the memory is cleared before
			// each of two ticks.
			pigman.method_18868().method_18875(net.minecraft.class_4140.field_18445);
		}
		boolean[] doorOpened = {false};
		tickUntil(200, () -> {
			// Latches true if the door is open on any check. After the pigman falls asleep, the
			// door must read shut.
			doorOpened[0] |= level.method_8320(DOOR).method_11654(class_2323.field_10945);
			return pigman.isAsleep();
		});
		assertTrue(doorOpened[0]);
		assertFalse(level.method_8320(DOOR).method_11654(class_2323.field_10945));
		for (int i = 0; i < 3; i++, server.tick()) {
			// For three ticks it stays at 0.5, 65.0, 0.5 facing yaw 180.
			assertEquals("0.5 65.0 0.5 180.0", pigman.method_23317() + " " + pigman.method_23318() + " " + pigman.method_23321() + " " + pigman.method_36454());
		}

		// Berries wake it within 80 ticks and it sleeps again; a hit does the same; setting day
		// wakes it after one tick.
		give(pigman, new class_1799(ModItems.BERRIES));
		ticks(80);
		assertFalse(pigman.isAsleep());
		tickUntil(200, pigman::isAsleep);
		player.method_7324(pigman);
		ticks(80);
		assertFalse(pigman.isAsleep());
		tickUntil(300, pigman::isAsleep);
		level.method_29199(DAY);
		server.tick();
		assertFalse(pigman.isAsleep());
	}

	@Test
	void withoutABellUnhiredPigmenKeptInAPenStayInItAndMeetInTheirMiddle() {
		// Stone fills the ring where x or z is 6 or -6, at y 64 and 65.
		for (class_2338 pos : class_2338.method_10097(new class_2338(-6, 64, -6), new class_2338(6, 65, 6))) {
			if (Math.abs(pos.method_10263()) == 6 || Math.abs(pos.method_10260()) == 6) {
				level.method_8652(pos, class_2246.field_10340.method_9564(), 3);
			}
		}
		List<PigmanEntity> pigmen = List.of(pigman(-3.5, 0.5), pigman(4.5, 0.5));
		class_2338 meeting = null;
		class_2338 middle = null;
		for (int i = 0; i < 16000; i++) {
			if (level.method_8532() > 10000) {
				level.method_29199(DAY);
			}
			server.tick();
			for (PigmanEntity pigman : pigmen) {
				class_2338 cell = pigman.method_24515();
				// On every tick, each pigman's block must lie strictly inside the ring.
				assertTrue(Math.abs(cell.method_10263()) < 6 && Math.abs(cell.method_10260()) < 6, "out of the pen at tick " + i);
			}
			// Records the first meeting point seen, along with the two pigmen's midpoint on that
			// tick. The final method_10262 value between them must be at most 4.
			if (meeting == null) {
				meeting = pigmen.stream().map(p -> p.method_18868().method_18904(net.minecraft.class_4140.field_18440))
						.flatMap(java.util.Optional::stream).map(net.minecraft.class_4208::comp_2208).findFirst().orElse(null);
				middle = class_2338.method_49637((pigmen.get(0).method_23317() + pigmen.get(1).method_23317()) / 2, 64, (pigmen.get(0).method_23321() + pigmen.get(1).method_23321()) / 2);
			}
		}
		assertTrue(meeting.method_10262(middle) <= 4);
	}
}
