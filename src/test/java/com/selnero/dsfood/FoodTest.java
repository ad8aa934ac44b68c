/*
 * Checks the food items by finishing their use directly rather than through a held item.
 * hungryPlayer zeroes hunger and saturation, so what a meal adds can be read straight off. eat
 * sets the freshness of a two-item stack through PerishData before it is eaten. The tests then
 * read hunger, saturation, health, sanity and the damage taken. Expected numbers follow the
 * ModItems entries: fresh meat gives 3 nutrition and 1.8 saturation, and staler food gives less.
 */
package com.selnero.dsfood;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnero.TestHost;
import com.selnero.block.ModBlocks;
import com.selnero.block.custom.ButterBlock;
import com.selnero.damagesource.ModDamageTypes;
import com.selnero.item.ModItems;
import com.selnero.rotting.PerishData;
import com.selnero.status.ModComponents;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1702;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

class FoodTest {
	private static class_3222 hungryPlayer() {
		class_3222 player = TestHost.player(TestHost.server());
		player.method_7344().method_7580(0);
		player.method_7344().method_7581(0);
		return player;
	}

	private static class_3222 eat(class_1792 item, float freshness) {
		class_3222 player = hungryPlayer();
		class_1799 stack = new class_1799(item, 2);
		PerishData.setFreshness(stack, freshness);
		// Finishing use applies the food as eaten and takes one item from the stack.
		stack.method_7910(player.method_51469(), player);
		return player;
	}

	@Test
	void staleFoodFeedsTwoThirdsAndRottenHalf() {
		class_1702 fresh = eat(ModItems.MEAT, 100).method_7344();
		assertEquals(3, fresh.method_7586());
		assertEquals(1.8f, fresh.method_7589(), 1e-4);
		// At freshness 40, meat gives 2 hunger and 1.2 saturation, two thirds of 3 and 1.8. At 10
		// it gives 0.9 saturation, half of 1.8, and hunger still reads 2.
		class_1702 stale = eat(ModItems.MEAT, 40).method_7344();
		assertEquals(2, stale.method_7586());
		assertEquals(1.2f, stale.method_7589(), 1e-4);
		class_1702 rotten = eat(ModItems.MEAT, 10).method_7344();
		assertEquals(2, rotten.method_7586());
		assertEquals(0.9f, rotten.method_7589(), 1e-4);
	}

	@Test
	void dsFoodChangesHealthAndSanityAndMonsterFoodHurts() {
		class_3222 player = hungryPlayer();
		// The player starts at 10 health and 100 sanity. Jerky adds 3 and 15, and monster meat
		// then takes 3 and 15 back, with that damage recorded under the monster-food damage type.
		player.method_6033(10);
		ModComponents.SANITY.get(player).setSanity(100);
		class_1799 jerky = new class_1799(ModItems.MEAT_JERKY, 2);
		jerky.method_7910(player.method_51469(), player);
		assertEquals(13, player.method_6032());
		assertEquals(115, ModComponents.SANITY.get(player).getSanity());
		assertEquals(1, jerky.method_7947());

		new class_1799(ModItems.MONSTER_MEAT).method_7910(player.method_51469(), player);
		assertEquals(10, player.method_6032());
		assertEquals(100, ModComponents.SANITY.get(player).getSanity());
		assertTrue(player.method_6081().method_49708(ModDamageTypes.EATEN_MONSTER_FOOD));
	}

	@Test
	void healthFoodHealsLessAsItSpoils() {
		float[] heals = new float[3];
		float[] freshness = {100, 40, 10};
		// Butterfly wings heal 1 when fresh, a third of that at freshness 40 and nothing at 10.
		for (int i = 0; i < 3; i++) {
			class_3222 player = hungryPlayer();
			player.method_6033(10);
			class_1799 wings = new class_1799(ModItems.BUTTERFLY_WINGS, 2);
			PerishData.setFreshness(wings, freshness[i]);
			wings.method_7910(player.method_51469(), player);
			heals[i] = player.method_6032() - 10;
		}
		assertEquals(1.0f, heals[0], 1e-4);
		assertEquals(1.0f / 3, heals[1], 1e-4);
		assertEquals(0.0f, heals[2]);
	}

	@Test
	void butterPlacesABlockFacingThePlayerAndDropsItself() {
		class_3222 player = TestHost.player(TestHost.server());
		class_3218 level = player.method_51469();
		player.method_5673(class_1304.field_6173, new class_1799(ModItems.BUTTER, 2));
		// Used on the top of (0, 63, 2), the butter places a butter block at (0, 64, 2) facing
		// north and takes one of the two butters.
		class_1838 onGround = new class_1838(player, class_1268.field_5808, new class_2338(0, 63, 2), class_2350.field_11036);
		assertSame(class_1269.field_5812, player.method_6047().method_7981(onGround));
		class_2338 placed = new class_2338(0, 64, 2);
		assertSame(ModBlocks.BUTTER_BLOCK, level.method_8320(placed).method_26204());
		assertSame(class_2350.field_11043, level.method_8320(placed).method_11654(ButterBlock.FACING));
		assertEquals(1, player.method_6047().method_7947());

		// A second use on the same spot fails, since the space above is now the butter block, and
		// the count stays at 1.
		assertSame(class_1269.field_5811, player.method_6047().method_7981(onGround));
		assertEquals(1, player.method_6047().method_7947());

		// With this ability flag set, using the butter on top of the placed block leaves the count
		// at 1.
		player.method_31549().field_7477 = true;
		player.method_6047().method_7981(new class_1838(player, class_1268.field_5808, placed, class_2350.field_11036));
		assertEquals(1, player.method_6047().method_7947());

		// Breaking the butter block with drops yields a single butter item entity.
		level.method_22352(placed, true);
		class_1542 drop = (class_1542) level.entities().stream().filter(class_1542.class::isInstance).findFirst().orElseThrow();
		assertSame(ModItems.BUTTER, drop.method_6983().method_7909());
		assertEquals(1, drop.method_6983().method_7947());
	}
}
