/*
 * Renders frames from a test client attached to a test server and inspects the list of submissions
 * each frame returns. It checks which textures, layers, colours and overlays the mod's entities
 * and blocks produce, and which clip their animation controller is playing. All tests share the
 * server, player, level and client built as fields. State is changed on the server side and only
 * read after frame() has ticked both sides and rendered. drawn() tests for a texture, and
 * animation() reads the clip on the client's copy of an entity.
 */
package com.selnero.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnero.TestHost;
import com.selnero.block.ModBlocks;
import com.selnero.block.blockentity.custom.ResearchLabBlockEntity;
import com.selnero.entity.ModEntities;
import com.selnero.entity.ambient.CreepyEyesEntity;
import com.selnero.entity.ambient.DarkWatcherEntity;
import com.selnero.entity.animal.MoleWormEntity;
import com.selnero.entity.neutral.PigmanEntity;
import com.selnero.item.ModItems;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_11659;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2350;
import net.minecraft.class_2742;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4608;
import net.minecraft.server.MinecraftServer;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class RenderTest {
	/**
	 * The fields initialise in order, so the player, its level and the client all belong to this
	 * one server.
	 */
	final MinecraftServer server = TestHost.server();
	final class_3222 player = TestHost.player(server);
	final class_3218 level = player.method_51469();
	final class_310 client = TestHost.client(server);

	RenderTest() {
		// Tests that spawn near the origin move the player as they need to, and the rest keep this
		// starting spot.
		player.method_5814(100.5, 64, 100.5);
	}

	List<class_11659.Submission> frame() {
		// The server ticks before the client so the client tick picks up the newest server state.
		// The frame is rendered at partial tick 0.
		server.tick();
		client.tick();
		return client.render(0.0f).submissions();
	}

	static class_2960 texture(String path) {
		// The bed test passes a bare path with no textures/ prefix and no .png suffix, because the
		// bed submissions carry ids of that form.
		return class_2960.method_60655("selnero", path);
	}

	static boolean drawn(List<class_11659.Submission> frame, String texturePath) {
		// Submissions without a texture, such as text, are skipped, and a match requires exactly
		// this id in the mod's namespace.
		return frame.stream().anyMatch(s -> s.texture() != null && s.texture().equals(texture(texturePath)));
	}

	/** The animation the client's copy of the entity is playing. */
	String animation(class_1297 entity) {
		// The clip is read from the client's copy because the assertions are about what the client
		// plays, and that copy's own id is the key used.
		class_1297 copy = client.field_1687.copyOf(entity);
		return animation((GeoAnimatable) copy, copy.method_5628());
	}

	/**
	 * The path goes from the instance cache to the manager for the given id, then to the
	 * controller named controller, then to its current clip's name. Block entities pass their
	 * packed position as the id.
	 */
	public static String animation(GeoAnimatable animatable, long id) {
		return animatable.getAnimatableInstanceCache().getManagerForId(id).getAnimationControllers().get("controller").getCurrentAnimation().animation().name();
	}

	@Test
	void pigmanShowsItsMoodTextureHatAndSpeechAndAnimatesByState() {
		PigmanEntity plain = TestHost.spawn(level, ModEntities.PIGMAN, 0.5, 0.5);
		PigmanEntity hired = TestHost.spawn(level, ModEntities.PIGMAN, 20.5, 0.5);
		player.method_5814(24.5, 64, 0.5);
		player.method_5673(class_1304.field_6173, new class_1799(ModItems.MEAT));
		// The hired pigman is given meat and the plain one a straw hat. Both must show take on the
		// first frame, along with the hat on armorHead and a receive_item speech line.
		hired.method_5688(player, class_1268.field_5808);
		player.method_5673(class_1304.field_6173, new class_1799(ModItems.STRAW_HAT));
		plain.method_5688(player, class_1268.field_5808);
		List<class_11659.Submission> first = frame();
		assertTrue(drawn(first, "textures/entity/pigman/pigman.png"));
		assertEquals("take", animation(hired));
		assertEquals("take", animation(plain));
		assertTrue(first.stream().anyMatch(s -> s.detail().equals("hat:armorHead") && s.texture().equals(texture("textures/entity/equipment/humanoid/strawhat.png"))));
		assertTrue(first.stream().anyMatch(s -> s.kind().equals("text") && s.detail().startsWith("speech.selnero.pigman.receive_item.")));

		int happyFrames = 0;
		// On every one of 400 frames the smile texture must be drawn exactly when the clip is
		// idle_happy, and at least one such frame must occur.
		for (int i = 0; i < 400; i++) {
			boolean smiling = drawn(frame(), "textures/entity/pigman/pigman_smile.png");
			boolean happy = animation(hired).equals("idle_happy");
			assertEquals(happy, smiling);
			happyFrames += happy ? 1 : 0;
		}
		assertTrue(happyFrames > 0);
		// Near the end of its hire, some idle rolls show hunger instead.
		class_2487 saved = hired.save();
		// The hire counter is changed only through its saved key, by a save, edit and load round
		// trip.
		saved.method_10569("PigmanHireTicks", 1790);
		hired.load(saved);
		int frames = 0;
		// The loop stops as soon as hungry appears. The 1780-frame cap lets a pigman that never
		// shows it fail the assertion below instead of looping forever.
		while (frames++ < 1780 && !animation(hired).equals("hungry")) {
			frame();
		}
		assertEquals("hungry", animation(hired));
		// By this point the speech from the first frame is no longer drawn.
		assertTrue(frame().stream().noneMatch(s -> s.kind().equals("text") && s.detail().contains("receive_item")));
		level.method_29199(14000);
		// At time 14000, with a block two above the plain pigman and the pigman set asleep, the
		// next frame must use the sleep texture and the sleep_pre clip.
		level.method_8652(plain.method_24515().method_10086(2), class_2246.field_10336.method_9564(), 3);
		plain.setAsleep(true);
		assertTrue(drawn(frame(), "textures/entity/pigman/pigman_sleep.png"));
		assertEquals("sleep_pre", animation(plain));
	}

	@Test
	void eyesWatcherAndMoleCarryWhatTheirRenderersRead() {
		// The time is set before anything is spawned, to the same 14000 the sleep check uses.
		level.method_29199(14000);
		CreepyEyesEntity eyes = TestHost.spawn(level, ModEntities.CREEPY_EYES, 10.5, 0.5);
		// Index 2 selects creepyeyes_2.png, which must be drawn on the eyes layer.
		eyes.setTextureIndex(2);
		TestHost.spawn(level, ModEntities.DARK_WATCHER, -10.5, 0.5);
		MoleWormEntity mole = TestHost.spawn(level, ModEntities.MOLE_WORM, 0.5, 10.5);
		// The mole is kept above ground and hit by the player. The expected result is a frame
		// drawn with this overlay and a clip of hit.
		mole.setUnderground(false);
		player.method_5814(0.5, 64, 12.5);
		player.method_7324(mole);
		List<class_11659.Submission> frame = frame();
		assertTrue(frame.stream().anyMatch(s -> s.texture() != null && s.texture().equals(texture("textures/entity/creepyeyes/creepyeyes_2.png")) && s.layer().equals("eyes")));
		assertTrue(frame.stream().anyMatch(s -> s.texture() != null && s.texture().equals(texture("textures/entity/darkwatcher/darkwatcher_body.png"))
				&& s.layer().equals("item_entity_translucent_cull") && s.color() == 0xCCFFFFFF));
		assertTrue(drawn(frame, "textures/entity/darkwatcher/darkwatcher_eye.png"));
		assertTrue(frame.stream().anyMatch(s -> s.texture() != null && s.texture().equals(texture("textures/entity/mole/mole_worm.png")) && s.overlay() == class_4608.field_21444));
		assertEquals("appear", animation(eyes));
		assertEquals("hit", animation(mole));
	}

	@Test
	void researchLabBlockAndItemRenderAndTheLabAnimatesByItsServerState() {
		class_2338 pos = new class_2338(0, 64, 0);
		level.method_8652(pos, ModBlocks.RESEARCH_LAB.method_9564(), 3);
		ResearchLabBlockEntity lab = (ResearchLabBlockEntity) level.method_8321(pos);
		// The place clip is started on the server block entity, and the clip is read back with the
		// packed position as the id.
		lab.startPlaceAnimation();
		assertTrue(drawn(frame(), "textures/block/research_lab.png"));
		assertEquals("animation.model.place", animation(lab, pos.method_10063()));
		lab.triggerUseAnimation();
		frame();
		assertEquals("animation.model.use", animation(lab, pos.method_10063()));
		// An item stack of the lab, rendered on its own through renderItem, draws the same block
		// texture.
		assertTrue(drawn(client.renderItem(new class_1799(ModBlocks.RESEARCH_LAB)).submissions(), "textures/block/research_lab.png"));
	}

	@Test
	void pigmanBedUsesItsOwnTextureAndOtherBedsTheirs() {
		level.method_8652(new class_2338(0, 64, 0), ModBlocks.PIGMAN_BED.method_9564(), 3);
		// The second bed half sets the property shown here to another value. Both halves must give
		// exactly two submissions of the mod bed texture, while the vanilla bed at x 5 keeps its
		// minecraft texture.
		level.method_8652(new class_2338(0, 64, -1), ModBlocks.PIGMAN_BED.method_9564().method_11657(class_2244.field_9967, class_2742.field_12560), 3);
		level.method_8652(new class_2338(5, 64, 0), class_2246.field_10069.method_9564(), 3);
		List<class_11659.Submission> frame = frame();
		assertEquals(2, frame.stream().filter(s -> s.texture() != null && s.texture().equals(texture("entity/bed/pigman_bed"))).count());
		assertTrue(frame.stream().anyMatch(s -> s.texture() != null && s.texture().equals(class_2960.method_60655("minecraft", "entity/bed/red"))));
		// The default facing of the pigman bed placed at the origin is also asserted.
		assertEquals(class_2350.field_11043, level.method_8320(new class_2338(0, 64, 0)).method_11654(class_2244.field_11177));
	}

	@Test
	void pigmanAnimationFollowsRejectEatAndHit() {
		PigmanEntity pigman = TestHost.spawn(level, ModEntities.PIGMAN, 0.5, 0.5);
		player.method_5814(4.5, 64, 0.5);
		player.method_5673(class_1304.field_6173, new class_1799(net.minecraft.class_1802.field_8145));
		// Offering a vanilla item makes the pigman show reject on the next frame.
		pigman.method_5688(player, class_1268.field_5808);
		frame();
		assertEquals("reject", animation(pigman));
		// Twenty-five frames pass before the berries are offered, and sixteen more before eat is
		// checked.
		for (int i = 0; i < 25; i++) {
			frame();
		}
		player.method_5673(class_1304.field_6173, new class_1799(ModItems.BERRIES));
		pigman.method_5688(player, class_1268.field_5808);
		for (int i = 0; i < 16; i++) {
			frame();
		}
		assertEquals("eat", animation(pigman));
		player.method_7324(pigman);
		// One frame after the player attacks, the clip is hit.
		frame();
		assertEquals("hit", animation(pigman));
		// Fighting back, it sometimes stands angry between blows.
		int frames = 0;
		while (frames++ < 400 && !animation(pigman).equals("idle_angry")) {
			frame();
			// Health is reset to 20 each frame so the fight can last the full 400 frames. The loop
			// ends as soon as idle_angry appears.
			player.method_6033(20);
		}
		assertEquals("idle_angry", animation(pigman));
	}
}
