/*
 * Advances a test server to check that perishable items lose freshness in a player inventory, in
 * an item entity on the ground, and in a container that a registered ticker reports to the level.
 * When freshness runs out, food becomes the spoiled item with its count kept, while the ham bat
 * and the flower hat are removed.
 */
package com.selnero.rotting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnero.TestHost;
import com.selnero.item.ModItems;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2624;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5562;
import net.minecraft.server.MinecraftServer;

class PerishTickTest {
	/**
	 * This spreads 100 freshness over 16*60*60 = 57600 steps. Two server ticks below take exactly
	 * one such step off berries, meat and petals alike.
	 */
	private static final float BERRY_LOSS = 100.0f / (16 * 60 * 60);

	@Test
	void foodRotsInInventoriesOnTheGroundAndInTickingContainers() {
		MinecraftServer server = TestHost.server();
		class_3222 player = TestHost.player(server);
		class_3218 level = player.method_51469();
		class_1661 inventory = player.method_31548();
		inventory.method_5447(0, new class_1799(ModItems.BERRIES, 3));
		class_1542 onGround = new class_1542(level, 0, 64, 0, new class_1799(ModItems.MEAT));
		level.method_8649(onGround);
		// A bare anonymous container with 2 petals is added to the level, and a ticker returning
		// its position is registered so that it is ticked there.
		class_2624 chest = new class_2624(new class_2338(5, 64, 5), 1) {
		};
		chest.method_5447(0, new class_1799(ModItems.PETALS, 2));
		level.method_8438(chest);
		level.method_31594(new class_5562() {
			@Override
			public void method_31703() {
			}

			@Override
			public boolean method_31704() {
				return false;
			}

			@Override
			public class_2338 method_31705() {
				return chest.method_11016();
			}
		});

		// Two ticks are run before the first reading, and every stack must then sit at 100 minus
		// one step.
		server.tick();
		server.tick();
		assertEquals(100 - BERRY_LOSS, PerishData.getFreshness(inventory.method_5438(0)), 1e-4);
		assertEquals(100 - BERRY_LOSS, PerishData.getFreshness(onGround.method_6983()), 1e-4);
		assertEquals(100 - BERRY_LOSS, PerishData.getFreshness(chest.method_5438(0)), 1e-4);

		// Each stack is left with half a step, less than one step of loss, so the next tick takes
		// all three to zero and turns them into spoiled food.
		PerishData.setFreshness(inventory.method_5438(0), BERRY_LOSS / 2);
		PerishData.setFreshness(onGround.method_6983(), BERRY_LOSS / 2);
		PerishData.setFreshness(chest.method_5438(0), BERRY_LOSS / 2);
		server.tick();
		for (class_1799 spoiled : new class_1799[] {inventory.method_5438(0), onGround.method_6983(), chest.method_5438(0)}) {
			assertSame(ModItems.SPOILED_FOOD, spoiled.method_7909());
		}
		// The spoiled stacks keep their counts of 3 and 2.
		assertEquals(3, inventory.method_5438(0).method_7947());
		assertEquals(2, chest.method_5438(0).method_7947());
	}

	@Test
	void spoiledHamBatAndFlowerHatDisappear() {
		MinecraftServer server = TestHost.server();
		class_1661 inventory = TestHost.player(server).method_31548();
		inventory.method_5447(0, new class_1799(ModItems.HAM_BAT));
		// Slot 39 holds the flower hat. One tick at full freshness comes first, then 0.0001 runs
		// out on the next tick, and both slots end empty, not holding spoiled food.
		inventory.method_5447(39, new class_1799(ModItems.FLOWER_HAT));
		server.tick();
		PerishData.setFreshness(inventory.method_5438(0), 0.0001f);
		PerishData.setFreshness(inventory.method_5438(39), 0.0001f);
		server.tick();
		assertTrue(inventory.method_5438(0).method_7960());
		assertTrue(inventory.method_5438(39).method_7960());
	}
}
