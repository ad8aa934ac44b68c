/*
 * Checks the freshness data kept on item stacks. This covers the default of 100, clamping to the
 * range 0 to 100, the thresholds that map a value to a stage, stack matching, and count-weighted
 * averaging when an inventory merges stacks. FOOD is registered as perishable when the class loads
 * and STONE is not, so each comparison has a control.
 */
package com.selnero.rotting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnero.TestHost;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_9334;

class PerishTest {
	private static final class_1792 FOOD = new class_1792(new class_1792.class_1793());
	private static final class_1792 STONE = new class_1792(new class_1792.class_1793());

	static {
		PerishRegistry.register(FOOD, 200);
	}

	@Test
	void freshnessIsStoredClampedAndStaged() {
		class_1799 stack = new class_1799(FOOD);
		assertEquals(100, PerishData.getFreshness(stack));
		PerishData.setFreshness(stack, 3);
		PerishData.decreaseFreshness(stack, 5);
		// The raw stored number is read from the stack's custom data under PerishData/Freshness,
		// with -1 as the fallback. This shows that 3 minus 5 is stored as 0, not only reported as
		// 0.
		assertEquals(0, stack.method_58695(class_9334.field_49628, null).method_57461().method_68568("PerishData").method_66563("Freshness", -1));
		assertEquals(PerishStage.SPOILED, PerishData.getStage(stack));
		PerishData.setFreshness(stack, 150);
		assertEquals(100, PerishData.getFreshness(stack));
		// The stage boundaries are: just above 50 is FRESH, 50 itself is STALE, and 20 down to 0.1
		// is ROTTEN, while 0 is SPOILED as asserted above.
		assertEquals(PerishStage.FRESH, PerishStage.fromFreshness(50.5F));
		assertEquals(PerishStage.STALE, PerishStage.fromFreshness(50));
		assertEquals(PerishStage.ROTTEN, PerishStage.fromFreshness(20));
		assertEquals(PerishStage.ROTTEN, PerishStage.fromFreshness(0.1F));
	}

	@Test
	void perishableStacksMatchWhateverTheirFreshness() {
		TestHost.server();
		class_1799 fresh = new class_1799(FOOD);
		class_1799 stale = new class_1799(FOOD);
		PerishData.setFreshness(stale, 30);
		// Registered perishables match whatever their freshness. A non-perishable stack that has
		// freshness data no longer matches a plain one, although two plain ones still do.
		assertTrue(class_1799.method_31577(fresh, stale));
		class_1799 stone = new class_1799(STONE);
		class_1799 markedStone = new class_1799(STONE);
		PerishData.setFreshness(markedStone, 30);
		assertFalse(class_1799.method_31577(stone, markedStone));
		assertTrue(class_1799.method_31577(stone, new class_1799(STONE)));
	}

	@Test
	void mergingIntoASlotAveragesFreshnessByCount() {
		class_1661 inventory = TestHost.player(TestHost.server()).method_31548();
		class_1799 held = new class_1799(FOOD, 30);
		PerishData.setFreshness(held, 60);
		inventory.method_5447(0, held);
		class_1799 incoming = new class_1799(FOOD, 10);
		// Thirty at 60 merged with ten at the default 100 gives (30*60 + 10*100) / 40 = 70.
		assertTrue(inventory.method_7394(incoming));
		assertEquals(40, inventory.method_5438(0).method_7947());
		assertEquals(70, PerishData.getFreshness(inventory.method_5438(0)));

		// Only 24 fit; the 6 left over keep their own freshness.
		class_1799 stale = new class_1799(FOOD, 30);
		PerishData.setFreshness(stale, 10);
		assertTrue(inventory.method_7394(stale));
		assertEquals(64, inventory.method_5438(0).method_7947());
		// Here (70*40 + 10*24) / 64 = 3040 / 64 = 47.5, and the 6 left over are stored in slot 1.
		assertEquals((70 * 40 + 10 * 24) / 64f, PerishData.getFreshness(inventory.method_5438(0)), 1e-4);
		assertEquals(10, PerishData.getFreshness(inventory.method_5438(1)));
	}
}
