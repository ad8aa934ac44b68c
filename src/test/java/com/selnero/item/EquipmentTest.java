/*
 * Checks that mod equipment wears out under play on a test server built by TestHost, with time
 * advanced only by explicit server ticks. A held bat loses freshness on each hit, and the player's
 * attribute value follows that freshness. A chestplate takes part of a hit as durability damage. A
 * hat counts ticks worn only on the player without the flag set, and it breaks once enough ticks
 * are reached. A held torch takes damage and keeps one block above the player, moving with them
 * within a level and into another level.
 */
package com.selnero.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnero.TestHost;
import com.selnero.command.DimensionCommand;
import com.selnero.damagesource.ModDamageTypes;
import com.selnero.equipmentwear.EquipmentWearData;
import com.selnero.rotting.PerishData;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_6089;
import net.minecraft.server.MinecraftServer;

class EquipmentTest {
	@Test
	void hamBatLosesFreshnessAndDamageWithEachHitUntilItIsGone() {
		MinecraftServer server = TestHost.server();
		class_3222 player = TestHost.player(server);
		class_3222 target = TestHost.player(server);
		class_1799 bat = new class_1799(ModItems.HAM_BAT);
		// The bat is equipped before the attribute is read, so the 14.0 below already includes the
		// bat's part at full freshness.
		player.method_5673(class_1304.field_6173, bat);
		assertEquals(14.0, player.method_45325(class_5134.field_23721), 1e-6);
		// One hit takes about 1.05 points off the default freshness of 100, checked to within
		// 1e-4.
		ModItems.HAM_BAT.method_7873(bat, target, player);
		assertEquals(100 - 1.0526316f, PerishData.getFreshness(bat), 1e-4);
		// Only the stored freshness changes here and the bat is not re-equipped, yet the value
		// drops from 14 to 13, so it is read from the stack's current freshness.
		PerishData.setFreshness(bat, 75);
		assertEquals(13.0, player.method_45325(class_5134.field_23721), 1e-6);
		// At freshness 1, one hit costing about 1.05 points uses the bat up, and the stack left in
		// hand is empty.
		PerishData.setFreshness(bat, 1);
		ModItems.HAM_BAT.method_7873(bat, target, player);
		assertTrue(bat.method_7960());
	}

	@Test
	void foliageChestplateTakesItsShareOfTheHit() {
		class_3222 player = TestHost.player(TestHost.server());
		class_1799 chest = new class_1799(ModItems.GRASS_CHESTPLATE);
		player.method_5673(class_1304.field_6174, chest);
		// The player starts at the default 20 health and ends at 16, so 4 of the 10 points reach
		// health while the chestplate records 6 points of damage.
		player.method_64419(player.method_51469().method_48963().method_48795(ModDamageTypes.DARKNESS_ATTACK), 10);
		assertEquals(16, player.method_6032(), 1e-4);
		assertEquals(6, chest.method_7919());
	}

	@Test
	void strawHatWearsOnASurvivalHeadUntilItBreaks() {
		MinecraftServer server = TestHost.server();
		class_3222 survivor = TestHost.player(server);
		class_3222 creative = TestHost.player(server);
		// This flag is the only difference between the two players, and after two ticks only the
		// other player has counted any wear.
		creative.method_31549().field_7477 = true;
		survivor.method_5673(class_1304.field_6169, new class_1799(ModItems.STRAW_HAT));
		creative.method_5673(class_1304.field_6169, new class_1799(ModItems.STRAW_HAT));
		server.tick();
		server.tick();
		assertEquals(2, EquipmentWearData.getTicksWorn(survivor.method_6118(class_1304.field_6169)));
		assertEquals(0, EquipmentWearData.getTicksWorn(creative.method_6118(class_1304.field_6169)));
		// With 119999 ticks already recorded, a single further tick is enough to break the hat and
		// empty the head slot.
		EquipmentWearData.setTicksWorn(survivor.method_6118(class_1304.field_6169), 119999);
		server.tick();
		assertTrue(survivor.method_6118(class_1304.field_6169).method_7960());
	}

	@Test
	void heldTorchBurnsAndCarriesALightAbove() {
		MinecraftServer server = TestHost.server();
		class_3222 player = TestHost.player(server);
		class_3218 level = player.method_51469();
		// The player stands at y 64, so the carried block is expected at y 65 in the same column,
		// at (0, 65, 0).
		player.method_5814(0.5, 64, 0.5);
		player.method_5673(class_1304.field_6171, new class_1799(ModItems.TORCH));
		server.tick();
		// One tick adds exactly one point of damage to the torch, and the block above the player
		// reports 14 for the property read here.
		assertEquals(1, player.method_6079().method_7919());
		assertEquals(14, level.method_8320(new class_2338(0, 65, 0)).method_11654(class_6089.field_31187));

		// After a move of three blocks east and one tick, the old spot is air and the block now
		// sits at (3, 65, 0), so the block follows the player and does not pile up.
		player.method_5814(3.5, 64, 0.5);
		server.tick();
		assertTrue(level.method_8320(new class_2338(0, 65, 0)).method_26215());
		assertSame(class_2246.field_31037, level.method_8320(new class_2338(3, 65, 0)).method_26204());

		// Emptying the slot removes the carried block on the next tick.
		player.method_5673(class_1304.field_6171, class_1799.field_8037);
		server.tick();
		assertTrue(level.method_8320(new class_2338(3, 65, 0)).method_26215());

		// Through a portal the light goes along, out of the level left behind.
		player.method_5673(class_1304.field_6171, new class_1799(ModItems.TORCH));
		// This tick places the block in the first level before the move, so the level change has
		// something to take away from it. Afterwards the old level is air at (3, 65, 0) and the
		// Constant holds the block at the same coordinates.
		server.tick();
		class_3218 constant = server.method_3847(DimensionCommand.THE_CONSTANT);
		player.changeLevel(constant);
		server.tick();
		assertTrue(level.method_8320(new class_2338(3, 65, 0)).method_26215());
		assertSame(class_2246.field_31037, constant.method_8320(new class_2338(3, 65, 0)).method_26204());
	}
}
