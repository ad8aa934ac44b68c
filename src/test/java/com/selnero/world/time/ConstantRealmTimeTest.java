/*
 * Pins the boundaries of ConstantRealmTime on real levels. In the constant, time 13999 counts as
 * dusk but not night, and 38000 (14000 plus one 24000 cycle) counts as night. In the overworld,
 * night starts at 12000 with no dusk, and 11999 is not night.
 */
package com.selnero.world.time;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnero.TestHost;
import com.selnero.command.DimensionCommand;

import org.junit.jupiter.api.Test;

import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

class ConstantRealmTimeTest {
	@Test
	void theConstantHasDuskBeforeItsNightAndOtherLevelsDoNot() {
		MinecraftServer server = TestHost.server();
		class_3218 constant = server.method_3847(DimensionCommand.THE_CONSTANT);
		class_3218 overworld = server.method_3847(MinecraftServer.OVERWORLD);
		assertTrue(ConstantRealmTime.isTheConstant(constant));
		assertTrue(ConstantRealmTime.isDusk(constant, 13999) && !ConstantRealmTime.isNight(constant, 13999));
		assertTrue(ConstantRealmTime.isNight(constant, 14000 + 24000));
		assertTrue(ConstantRealmTime.isNight(overworld, 12000) && !ConstantRealmTime.isDusk(overworld, 12000));
		assertFalse(ConstantRealmTime.isNight(overworld, 11999));
	}
}
