/*
 * Checks what a client shows for perishable and worn stacks. Item bar visibility, width and colour
 * come from freshness, from ticks worn, or from durability damage. Display names take a stage
 * prefix and the stage colour. Two plain items with 100 max damage are built here and only one is
 * registered as perishable. The pair shows that on a damaged tool the damage bar wins over
 * freshness.
 */
package com.selnero.rotting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnero.TestHost;
import com.selnero.equipmentwear.EquipmentWearData;
import com.selnero.item.ModItems;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_9334;

class PerishClientTest {
	private static final class_1792 PERISHABLE_TOOL = new class_1792(new class_1792.class_1793().method_7895(100));
	private static final class_1792 TOOL = new class_1792(new class_1792.class_1793().method_7895(100));

	static {
		// Registration runs when the class loads, before any test builds a stack of this item.
		PerishRegistry.register(PERISHABLE_TOOL, 200);
	}

	@Test
	void itemBarsShowFreshnessWearOrDamage() {
		// The server is started but not used directly before any stack is read.
		TestHost.server();
		class_1799 berries = new class_1799(ModItems.BERRIES);
		assertFalse(berries.method_31578());
		PerishData.setFreshness(berries, 40);
		assertTrue(berries.method_31578());
		// Freshness is scaled to a width of 13, so 40 of 100 gives round(5.2) = 5, drawn in the
		// STALE colour.
		assertEquals(Math.round(40 / 100f * 13), berries.method_31579());
		assertEquals(PerishStage.STALE.getColor(), berries.method_31580());

		class_1799 hat = new class_1799(ModItems.STRAW_HAT);
		assertFalse(hat.method_31578());
		EquipmentWearData.setTicksWorn(hat, 60000);
		assertTrue(hat.method_31578());
		// A fresh hat shows no bar, while 60000 ticks worn give width 7 in pure yellow.
		assertEquals(7, hat.method_31579());
		assertEquals(0xFFFF00, hat.method_31580());

		class_1799 perishableTool = new class_1799(PERISHABLE_TOOL);
		class_1799 tool = new class_1799(TOOL);
		perishableTool.method_57379(class_9334.field_49629, 75);
		tool.method_57379(class_9334.field_49629, 75);
		PerishData.setFreshness(perishableTool, 40);
		assertTrue(perishableTool.method_31578());
		// Damage 75 of 100 gives width 3, the same width and colour as the unregistered tool, so
		// freshness 40 has no effect on the bar.
		assertEquals(3, perishableTool.method_31579());
		assertEquals(tool.method_31579(), perishableTool.method_31579());
		assertEquals(tool.method_31580(), perishableTool.method_31580());
	}

	@Test
	void perishableNamesTakeTheirStagePrefixAndColour() {
		TestHost.server();
		class_1799 meat = new class_1799(ModItems.MEAT);
		class_5250 fresh = (class_5250) meat.method_7964();
		// The name is the stage prefix followed by the item key, coloured with the stage colour
		// without its alpha byte. Freshness 10 switches it to the ROTTEN prefix and colour.
		assertEquals("新鲜的 item.selnero.meat", fresh.string());
		assertEquals(PerishStage.FRESH.getColor() & 0xFFFFFF, fresh.color());
		PerishData.setFreshness(meat, 10);
		class_5250 rotten = (class_5250) meat.method_7964();
		assertEquals("变质的 item.selnero.meat", rotten.string());
		assertEquals(PerishStage.ROTTEN.getColor() & 0xFFFFFF, rotten.color());
		// A non-perishable item keeps its plain translatable name.
		assertEquals(class_2561.method_43471("item.selnero.straw_hat"), new class_1799(ModItems.STRAW_HAT).method_7964());
	}
}
