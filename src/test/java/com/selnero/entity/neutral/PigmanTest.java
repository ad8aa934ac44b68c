package com.selnero.entity.neutral;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnero.TestHost;
import com.selnero.entity.ModEntities;
import com.selnero.entity.monster.MonsterSpiderEntity;
import com.selnero.item.ModItems;
import com.selnero.status.ModComponents;

import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

class PigmanTest {
	static final long DAY = 1000;
	static final long NIGHT = 14000;
	final MinecraftServer server = TestHost.server();
	final class_3222 player = TestHost.player(server);
	final class_3218 level = player.method_51469();

	PigmanTest() {
		player.method_5814(100.5, 64, 100.5);
		level.method_29199(DAY);
	}

	PigmanEntity pigman(double x, double z) {
		PigmanEntity pigman = ModEntities.PIGMAN.method_5883(level);
		pigman.method_5814(x, 64, z);
		level.method_8649(pigman);
		return pigman;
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
		give(pigman, new class_1799(ModItems.MEAT, 2));
		assertTrue(pigman.isHired());
		assertEquals(1, player.method_6047().method_7947());
		class_2487 saved = pigman.save();
		assertEquals(9000, saved.method_68083("PigmanHireTicks", 0));

		player.method_5814(12.5, 64, 0.5);
		tickUntil(200, () -> pigman.method_5739(player) < 7);
		player.method_5814(60.5, 64, 0.5);
		tickUntil(200, () -> pigman.method_5739(player) < 4);

		saved = pigman.save();
		saved.method_10569("PigmanHireTicks", 2);
		pigman.load(saved);
		ticks(3);
		assertFalse(pigman.isHired());
	}

	@Test
	void vegetablesHealButAreRefusedForAWhileAndOtherItemsAreRejected() {
		PigmanEntity pigman = pigman(0.5, 0.5);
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
		class_1542 meat = new class_1542(level, 1.0, 64, 0.5, new class_1799(ModItems.MEAT));
		level.method_8649(meat);
		ticks(2);
		assertTrue(meat.method_31481());
		assertEquals(24.5, pigman.method_6032(), 1e-4);
	}
}
