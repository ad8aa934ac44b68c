/*
 * Runs a test client in the Constant dimension to check its sound and visual effects. It covers
 * the music tracks on the title screen and in game, dusk and dawn stingers, danger layers that
 * start on an attack and fade, a work track with a cooldown, a smoothed night darkening of a
 * lightmap value, and thicker fog over the cemetery forest. Each test gets a fresh server, player
 * and client from the field initialisers, plus one paired tick from the constructor. ticks() keeps
 * server and client in step, and the helpers find sounds by id in the client's playing list and
 * its played history.
 */
package com.selnero.sound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnero.TestHost;
import com.selnero.client.fog.CemeteryBiomeInfluence;
import com.selnero.command.DimensionCommand;
import com.selnero.entity.ModEntities;
import com.selnero.entity.animal.RabbitEntity;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1101;
import net.minecraft.class_1102;
import net.minecraft.class_1113;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.server.MinecraftServer;

class ConstantRealmClientTest {
	final MinecraftServer server = TestHost.server();
	final class_3218 constant = server.method_3847(DimensionCommand.THE_CONSTANT);
	final class_3222 player = TestHost.player(constant);
	final class_310 client = TestHost.client(server);

	ConstantRealmClientTest() {
		player.method_5814(0.5, 64, 0.5);
		// One paired tick runs before any test starts.
		ticks(1);
	}

	void ticks(int count) {
		for (int i = 0; i < count; i++) {
			server.tick();
			client.tick();
		}
	}

	List<class_1113> playing(class_3414 sound) {
		// This reads only the instances currently playing, while played() below searches the whole
		// history.
		return client.method_1483().playing().stream().filter(s -> s.method_4775().equals(sound.id())).toList();
	}

	boolean played(class_3414 sound) {
		return client.method_1483().played().stream().anyMatch(s -> s.method_4775().equals(sound.id()));
	}

	static final class_2960 MENU = class_2960.method_60655("minecraft", "music.menu");
	static final class_2960 GAME = class_2960.method_60655("minecraft", "music.game");

	/** The situational tracks the client has started, in order. */
	static List<class_2960> tracks(class_310 client) {
		// The history is filtered down to the two vanilla music ids and the mod's menu track, in
		// the order they started.
		return client.method_1483().played().stream().map(class_1113::method_4775)
				.filter(id -> id.equals(MENU) || id.equals(GAME) || id.equals(ConstantRealmSounds.MUSIC_MENU_DST.id())).toList();
	}

	@Test
	void theConstantSilencesMusicTheOverworldPlaysTheGameTrackAndTheTitleScreenRollsItsMenuTrack() {
		ticks(5);
		// Five ticks in the Constant start none of those tracks.
		assertTrue(tracks(client).isEmpty());
		int dst = 0;
		for (int i = 0; i < 300; i++) {
			// Each round goes to the title screen, where two client ticks must add exactly one
			// track, and then rejoins. Over 300 rounds the mod's menu track must make up 0.3 of
			// the picks, to within 0.1.
			client.disconnect();
			client.tick();
			client.tick();
			assertEquals(i + 1, tracks(client).size());
			dst += tracks(client).get(i).equals(ConstantRealmSounds.MUSIC_MENU_DST.id()) ? 1 : 0;
			client.join(constant);
			client.tick();
		}
		assertEquals(0.3, dst / 300.0, 0.1);

		MinecraftServer overworldServer = TestHost.server();
		TestHost.player(overworldServer);
		class_310 overworld = TestHost.client(overworldServer);
		overworld.tick();
		overworld.tick();
		// A separate server with a default player plays only the game track after two ticks, and
		// disconnecting adds a second track.
		assertEquals(List.of(GAME), tracks(overworld));
		overworld.disconnect();
		overworld.tick();
		assertEquals(2, tracks(overworld).size());
	}

	@Test
	void duskAndDawnPlayTheirStingers() {
		// The times 11995 and 23995 are 5 ticks short of 12000 and 24000, so ten ticks cross each
		// of those values.
		constant.method_29199(11995);
		ticks(10);
		assertTrue(played(ConstantRealmSounds.MUSIC_DUSK));
		constant.method_29199(23995);
		ticks(10);
		assertTrue(played(ConstantRealmSounds.MUSIC_DAWN));
	}

	@Test
	void attackingStartsTheDangerLayersThatFadeAfterQuietTicks() {
		RabbitEntity rabbit = ModEntities.RABBIT.method_5883(constant);
		rabbit.method_5814(2.5, 64, 0.5);
		constant.method_8649(rabbit);
		ticks(1);
		// The attack is made on the client side, against the client's copy of the rabbit, and the
		// next tick starts both danger layers.
		client.field_1761.method_2918(client.field_1724, client.field_1687.copyOf(rabbit));
		ticks(1);
		class_1102 danger = (class_1102) playing(ConstantRealmSounds.MUSIC_FALL_DANGER).get(0);
		class_1102 bed = (class_1102) playing(ConstantRealmSounds.MUSIC_FALL_DANGER_BED).get(0);
		ticks(180);
		assertTrue(danger.method_4781() < 0.85f);
		// After 180 quiet ticks the danger volume is below 0.85, and the bed layer keeps 0.1 times
		// danger's share of 0.85.
		assertEquals(0.1f * danger.method_4781() / 0.85f, bed.method_4781(), 1e-3);
		ticks(60);
		// Sixty more ticks stop the danger sound and remove the bed layer from playing.
		assertTrue(((class_1101) danger).method_4793());
		assertTrue(playing(ConstantRealmSounds.MUSIC_FALL_DANGER_BED).isEmpty());
	}

	@Test
	void breakingLogsMayStartTheWorkTrackButNotAgainWithinItsCooldown() {
		// Twenty logs are broken, one every two ticks, and together they must start the work track
		// exactly once.
		for (int i = 0; i < 20; i++) {
			class_2338 log = new class_2338(i, 70, 5);
			constant.method_8652(log, class_2246.field_10431.method_9564(), 3);
			ticks(1);
			client.field_1761.method_2899(log);
			ticks(1);
		}
		assertEquals(1, client.method_1483().played().stream().filter(s -> s.method_4775().equals(ConstantRealmSounds.MUSIC_FALL_WORK.id())).count());
	}

	@Test
	void theConstantsNightDarkensTheSkyFactorSmoothly() {
		constant.method_29199(18000);
		ticks(1);
		// At time 18000, 2π × 0.75 gives a cosine of 0, so the base value is 0.2 + 0.8 × 0.5 =
		// 0.6.
		float original = 0.2f + 0.8f * (float) Math.max(0, 0.5 + Math.cos(2 * Math.PI * 18000 / 24000.0));
		float previous = render();
		for (int i = 0; i < 5; i++) {
			float next = render();
			// The target is 0.6 × (0.6 − 0.24) / 0.76 ≈ 0.284, and each render closes 2% of the
			// gap that remains.
			float target = original * Math.max(0, (original - 0.24f) / 0.76f);
			assertEquals(previous + (target - previous) * 0.02f, next, 1e-5);
			previous = next;
		}
		client.join(server.method_3847(MinecraftServer.OVERWORLD));
		// On the first render after joining the overworld, the value is above the darkened one.
		float over = render();
		assertTrue(over > previous);
	}

	float render() {
		client.render(0);
		// The value returned is the second float in the lightmap uniforms, the one the night test
		// follows.
		return client.lightmap().uniforms().floats().get(1);
	}

	@Test
	void cemeteryForestThickensTheFog() {
		client.render(0);
		// With no cemetery forest around, this fog value is 192.
		assertEquals(192.0f, client.fog().field_60584);
		for (int x = -20; x <= 20; x++) {
			for (int z = -20; z <= 20; z++) {
				// The cemetery biome is set over a 41-by-41 area centred on the player at the
				// origin.
				constant.setBiome(x, z, CemeteryBiomeInfluence.CEMETERY_FOREST);
			}
		}
		ticks(1);
		client.render(0);
		// After one tick the first value is 192 × 0.48 = 92.16 and the second is 192 × 0.06 =
		// 11.52.
		assertEquals(192.0f * 0.48f, client.fog().field_60584, 1e-3);
		assertEquals(192.0f * 0.06f, client.fog().field_60582, 1e-3);
	}
}
