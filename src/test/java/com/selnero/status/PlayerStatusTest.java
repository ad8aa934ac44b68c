/*
 * Sets sanity to 40, applies 25 darkness damage through method_64419 (more than the full 20 seen
 * in CharlieAttackTest) and expects sanity back at 100.
 */
package com.selnero.status;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selnero.TestHost;
import com.selnero.damagesource.ModDamageTypes;

import org.junit.jupiter.api.Test;

import net.minecraft.class_3222;

class PlayerStatusTest {
	@Test
	void deathResetsSanity() {
		class_3222 player = TestHost.player(TestHost.server());
		ModComponents.SANITY.get(player).setSanity(40);
		player.method_64419(player.method_51469().method_48963().method_48795(ModDamageTypes.DARKNESS_ATTACK), 25);
		assertEquals(100, ModComponents.SANITY.get(player).getSanity());
	}
}
