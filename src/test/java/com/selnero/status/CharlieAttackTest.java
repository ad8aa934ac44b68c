/*
 * Runs whole server ticks to check the darkness attack in the constant. A player left unlit there
 * drops method_6032 from 20 to 6.5 in one DARKNESS_ATTACK bite, hears CHARLIE_WARN then
 * CHARLIE_BITE, and gets two message keys. Once a light-15 block is placed nearby, the player gets
 * a safe message and loses nothing more. The second test shows that a player flagged through
 * field_7477 and a player in the overworld both keep 20 and get no messages.
 */
package com.selnero.status;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnero.TestHost;
import com.selnero.command.DimensionCommand;
import com.selnero.damagesource.ModDamageTypes;
import com.selnero.sound.SanitySounds;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

class CharlieAttackTest {
	private static final class_2248 STONE = new class_2248(class_4970.class_2251.method_9637());
	/**
	 * method_9631 gives 15 for every state of LAMP, while STONE keeps the default settings.
	 */
	private static final class_2248 LAMP = new class_2248(class_4970.class_2251.method_9637().method_9631(state -> 15));

	/**
	 * Puts the player at the centre of cell (0, 64, 0) and sets STONE six cells above it with flag
	 * 3.
	 */
	private static class_3222 inTheDark(class_3218 level) {
		class_3222 player = TestHost.player(level);
		player.method_5814(0.5, 64, 0.5);
		level.method_8652(new class_2338(0, 70, 0), STONE.method_9564(), 3);
		return player;
	}

	private static List<String> keys(class_3222 player) {
		return player.sentMessages().stream().map(m -> ((class_5250) m).key()).toList();
	}

	@Test
	void darknessInTheConstantBitesUntilLightComes() {
		MinecraftServer server = TestHost.server();
		class_3218 constant = server.method_3847(DimensionCommand.THE_CONSTANT);
		class_3222 player = inTheDark(constant);
		// Stops at the first tick that moves the value off 20, or after 250 ticks, so the checks
		// below see exactly one bite: 20 − 13.5 = 6.5.
		for (int i = 0; i < 250 && player.method_6032() == 20; i++) {
			server.tick();
		}
		assertEquals(6.5f, player.method_6032());
		assertTrue(player.method_6081().method_49708(ModDamageTypes.DARKNESS_ATTACK));
		assertEquals(180, ModComponents.SANITY.get(player).getSanity());
		assertEquals(List.of(SanitySounds.CHARLIE_WARN, SanitySounds.CHARLIE_BITE), constant.playedSounds());
		assertEquals(List.of("message.selnero.charlie.what_is_that", "message.selnero.charlie.bitten"), keys(player));

		constant.method_8652(new class_2338(2, 64, 0), LAMP.method_9564(), 3);
		server.tick();
		assertEquals("message.selnero.charlie.safe_again", keys(player).get(2));
		for (int i = 0; i < 250; i++) {
			server.tick();
		}
		assertEquals(6.5f, player.method_6032());
	}

	@Test
	void creativePlayersAndOtherLevelsAreSpared() {
		MinecraftServer server = TestHost.server();
		class_3222 creative = inTheDark(server.method_3847(DimensionCommand.THE_CONSTANT));
		creative.method_31549().field_7477 = true;
		class_3222 overworld = inTheDark(server.method_3847(MinecraftServer.OVERWORLD));
		for (int i = 0; i < 250; i++) {
			server.tick();
		}
		assertEquals(20, creative.method_6032());
		assertEquals(20, overworld.method_6032());
		assertTrue(creative.sentMessages().isEmpty() && overworld.sentMessages().isEmpty());
	}
}
