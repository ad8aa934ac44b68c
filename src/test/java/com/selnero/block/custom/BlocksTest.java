/*
 * Checks the mod's blocks on a test server from TestHost. Each test builds its own server and
 * player, sets blocks at SOIL (0, 63, 2) and ABOVE it, then acts through the player's interaction
 * manager and asserts on block states, drops, sanity and animation state. place puts dirt under an
 * air target, puts the block in the main hand and clicks the top face. drops collects the stacks
 * of item entities and removes those entities, so each assertDrops sees only what fell since the
 * last call.
 */
package com.selnero.block.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnero.TestHost;
import com.selnero.block.blockentity.custom.ResearchLabBlockEntity;
import com.selnero.block.blockentity.custom.UrnBlockEntity;
import com.selnero.block.ModBlocks;
import com.selnero.item.ModItems;
import com.selnero.status.ModComponents;

import java.util.List;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.manager.AnimatableManager;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9381;
import net.minecraft.server.MinecraftServer;

class BlocksTest {
	private static final class_2338 SOIL = new class_2338(0, 63, 2);
	private static final class_2338 ABOVE = SOIL.method_10084();

	/**
	 * Clicks the block at pos on the given side with whatever is in the main hand.
	 */
	static class_1269 use(class_3222 player, class_2338 pos, class_2350 side) {
		return player.field_13974.useItemOn(class_1268.field_5808, new class_3965(pos, side));
	}

	static class_1269 place(class_3222 player, class_2248 block, class_2338 on) {
		// Only air is replaced with dirt; an existing block such as marsh turf is kept, which lets
		// the flower test check which soils a flower accepts.
		if (player.method_51469().method_8320(on).method_26215()) {
			player.method_51469().method_8652(on, class_2246.field_10566.method_9564(), 3);
		}
		player.method_5673(class_1304.field_6173, new class_1799(block));
		return use(player, on, class_2350.field_11036);
	}

	static List<class_1799> drops(class_3218 level) {
		// Reads the stack of each item entity in level order, then removes those entities so the
		// next call starts empty.
		List<class_1799> drops = level.entities().stream().filter(class_1542.class::isInstance).map(e -> ((class_1542) e).method_6983()).toList();
		level.entities().removeIf(class_1542.class::isInstance);
		return drops;
	}

	static void assertDrops(class_3218 level, Object... itemsAndCounts) {
		List<class_1799> drops = drops(level);
		// The arguments alternate item and count, so half their length is the expected number of
		// drop entities. Drops are matched by position, so order matters; with no arguments, no
		// drops are expected.
		assertEquals(itemsAndCounts.length / 2, drops.size(), drops::toString);
		for (int i = 0; i < drops.size(); i++) {
			assertSame(itemsAndCounts[2 * i], drops.get(i).method_7909());
			assertEquals(itemsAndCounts[2 * i + 1], drops.get(i).method_7947());
		}
	}

	@Test
	void flintPlacesOnTopFacesOnlyAndDropsOneFlint() {
		class_3222 player = TestHost.player(TestHost.server());
		class_3218 level = player.method_51469();
		level.method_8652(SOIL, class_2246.field_10566.method_9564(), 3);
		player.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8145, 3));

		// A click on the north side is refused and a click on the top succeeds. The flint above
		// records north as its facing and takes one flint from the stack of three.
		assertSame(class_1269.field_5811, use(player, SOIL, class_2350.field_11043));
		assertSame(class_1269.field_5812, use(player, SOIL, class_2350.field_11036));
		assertSame(ModBlocks.FLINT, level.method_8320(ABOVE).method_26204());
		assertSame(class_2350.field_11043, level.method_8320(ABOVE).method_11654(FlintBlock.FACING));
		assertEquals(2, player.method_6047().method_7947());
		// A click on the block below the soil is refused and the count stays at 2.
		assertSame(class_1269.field_5811, use(player, new class_2338(0, 62, 2), class_2350.field_11036));
		assertEquals(2, player.method_6047().method_7947());

		// Breaking the placed flint drops exactly one flint.
		player.field_13974.breakBlock(ABOVE);
		assertDrops(level, class_1802.field_8145, 1);
	}

	@Test
	void flowersKeepToTheirSoilsAndChangeSanityWhenPicked() {
		class_3222 player = TestHost.player(TestHost.server());
		class_3218 level = player.method_51469();
		level.method_8652(SOIL, ModBlocks.MARSH_TURF.method_9564(), 3);
		// Marsh turf refuses the plain flower but takes the flower bed, and destroying the turf
		// takes the bed with it.
		assertSame(class_1269.field_5811, place(player, ModBlocks.DS_FLOWER, SOIL));
		assertTrue(level.method_8320(ABOVE).method_26215());
		assertSame(class_1269.field_5812, place(player, ModBlocks.DS_FLOWER_BED, SOIL));
		level.method_22352(SOIL, false);
		assertTrue(level.method_8320(ABOVE).method_26215());

		float[] changes = new float[4];
		class_2248[] flowers = {ModBlocks.DS_FLOWER, ModBlocks.DS_FLOWER_BED, ModBlocks.EVIL_FLOWER, ModBlocks.ROSE_FLOWER};
		level.method_8652(SOIL, class_2246.field_10219.method_9564(), 3);
		for (int i = 0; i < flowers.length; i++) {
			// Sanity is reset to 100 before each pick, so every change is measured from the same
			// base: the evil flower costs 5 and each of the other three gives 5.
			ModComponents.SANITY.get(player).setSanity(100);
			assertSame(class_1269.field_5812, place(player, flowers[i], SOIL));
			player.field_13974.breakBlock(ABOVE);
			changes[i] = ModComponents.SANITY.get(player).getSanity() - 100;
		}
		assertEquals(List.of(5f, 5f, -5f, 5f), List.of(changes[0], changes[1], changes[2], changes[3]));
		// After the four picks the player's health reads 19.
		assertEquals(19, player.method_6032());
	}

	@Test
	void evilFlowerAuraDrainsSanityWithinTwentyBlocks() {
		var server = TestHost.server();
		class_3222 near = TestHost.player(server);
		class_3222 far = TestHost.player(server);
		far.method_5814(0, 64, 30);
		// The near player stands a few blocks from ABOVE at (0, 64, 2), and the far one 28 blocks
		// away along z.
		near.method_5814(0.5, 64.5, 4.5);
		server.method_3847(net.minecraft.server.MinecraftServer.OVERWORLD).method_8652(ABOVE, ModBlocks.EVIL_FLOWER.method_9564(), 3);
		// Twenty ticks include exactly one aura pass, on server tick 0 or 20.
		for (int i = 0; i < 20; i++) {
			server.tick();
		}
		// The expected loss is 5 / 12 / 4, about 0.104, for the near player, and none for the far
		// one.
		assertEquals(200 - 5.0 / 12.0 / 4.0, ModComponents.SANITY.get(near).getSanity(), 1e-4);
		assertEquals(200, ModComponents.SANITY.get(far).getSanity());
	}

	@Test
	void berryBushesAreHarvestedAndDugUp() {
		class_3222 player = TestHost.player(TestHost.server());
		class_3218 level = player.method_51469();
		level.method_8652(SOIL, class_2246.field_10566.method_9564(), 3);
		level.method_8652(ABOVE, ModBlocks.BERRY_BUSH_2.method_9564(), 3);
		// Using the bush gives one berries; a second use gives nothing, and the empty assertDrops
		// call checks that.
		assertSame(class_1269.field_5812, use(player, ABOVE, class_2350.field_11043));
		assertDrops(level, ModItems.BERRIES, 1);
		assertSame(class_1269.field_5811, use(player, ABOVE, class_2350.field_11043));
		assertDrops(level);

		level.method_8652(ABOVE, ModBlocks.BERRY_BUSH_2.method_9564(), 3);
		// Breaking a fresh bush with this item in hand drops the waxed bush item and one berries,
		// in that order.
		player.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8699));
		player.field_13974.breakBlock(ABOVE);
		assertDrops(level, ModBlocks.BERRY_BUSH_2_WAXED.method_8389(), 1, ModItems.BERRIES, 1);

		level.method_8652(ABOVE, ModBlocks.BERRY_BUSH_2_WAXED.method_9564(), 3);
		// With an empty hand, using the waxed bush is refused and breaking it drops only the bush.
		player.method_5673(class_1304.field_6173, class_1799.field_8037);
		assertSame(class_1269.field_5811, use(player, ABOVE, class_2350.field_11043));
		player.field_13974.breakBlock(ABOVE);
		assertDrops(level, ModBlocks.BERRY_BUSH_2_WAXED.method_8389(), 1);
	}

	@Test
	void birchLeavesNearThePlayerDropParticlesOfTheirHue() {
		MinecraftServer server = TestHost.server();
		class_3222 player = TestHost.player(server);
		player.method_5814(0.5, 64, 0.5);
		player.method_51469().method_8652(ABOVE, ModBlocks.CONSTANT_BIRCH_LEAVES.method_9564().method_11657(ConstantBirchLeavesBlock.HUE, ConstantBirchLeavesBlock.BirchAutumnHue.ORANGE), 3);
		class_310 client = TestHost.client(server);
		// Ticks the client until a particle appears, with 5000 ticks as the upper bound.
		for (int i = 0; i < 5000 && client.field_1687.particles().isEmpty(); i++) {
			client.tick();
		}
		// The expected particle carries the colour int that goes with the ORANGE hue set above.
		assertEquals(new class_9381(class_2398.field_55880, 0xFFC05F05), client.field_1687.particles().get(0));
	}

	@Test
	void tombstoneFacesThePlayerAndCollidesAsItLooks() {
		class_3222 player = TestHost.player(TestHost.server());
		// With yaw 90 the tombstone is placed facing east. Its shape is the box from 6 to 8 on x
		// and 2 to 14 on z, 15 high.
		player.method_36456(90);
		place(player, ModBlocks.TOMBSTONE, SOIL);
		class_2680 state = player.method_51469().method_8320(ABOVE);
		assertSame(class_2350.field_11034, state.method_11654(TombstoneBlock.field_11177));
		TombstoneBlock tombstone = (TombstoneBlock) ModBlocks.TOMBSTONE;
		assertEquals(class_2248.method_9541(6, 0, 2, 8, 15, 14), tombstone.method_9549(state, player.method_51469(), ABOVE, null));
	}

	@Test
	void lanternGoesOutWhileAPlayerIsNear() {
		var server = TestHost.server();
		class_3222 player = TestHost.player(server);
		class_3218 level = player.method_51469();
		// At z 20 the player is 18 blocks from the lantern, and it is placed lit at light level
		// 15. At z 10, 8 blocks away, ten ticks put it out at light 0; back at z 20, ten ticks
		// relight it.
		player.method_5814(0.5, 64, 20);
		place(player, ModBlocks.PROXIMITY_LANTERN, SOIL);
		assertEquals(15, level.method_8320(ABOVE).method_26213());
		player.method_5814(0.5, 64, 10);
		for (int i = 0; i < 10; i++) {
			server.tick();
		}
		assertFalse(level.method_8320(ABOVE).method_11654(ProximityLanternBlock.LIT));
		assertEquals(0, level.method_8320(ABOVE).method_26213());
		player.method_5814(0.5, 64, 20);
		for (int i = 0; i < 10; i++) {
			server.tick();
		}
		assertTrue(level.method_8320(ABOVE).method_11654(ProximityLanternBlock.LIT));
	}

	@Test
	void urnRollsItsLootTableOnceWhenBrokenAndTakesNoStack() {
		class_3222 player = TestHost.player(TestHost.server());
		class_3218 level = player.method_51469();
		level.method_8652(ABOVE, ModBlocks.URN.method_9564(), 3);
		UrnBlockEntity urn = (UrnBlockEntity) level.method_8321(ABOVE);
		urn.method_11285(class_5321.method_29179(class_7924.field_50079, class_2960.method_60655("selnero", "test_urn")));
		// The urn refuses flint in slot 0 once a loot table is set.
		assertFalse(urn.method_5437(0, new class_1799(class_1802.field_8145)));
		// Marked removed as its chunk unloads: nothing drops.
		urn.method_11012();
		assertDrops(level);
		// Breaking it rolls the test_urn table, which drops three flint, and leaves the block
		// entity marked removed.
		player.field_13974.breakBlock(ABOVE);
		assertDrops(level, class_1802.field_8145, 3);
		assertTrue(urn.method_11015());
	}

	@Test
	void researchLabAnimatesAndTeachesEachNearbyPlayerOnce() {
		var server = TestHost.server();
		class_3222 player = TestHost.player(server);
		class_3218 level = player.method_51469();
		player.method_5814(0.5, 64, 4.5);
		place(player, ModBlocks.RESEARCH_LAB, SOIL);
		ResearchLabBlockEntity lab = (ResearchLabBlockEntity) level.method_8321(ABOVE);
		// Placing the lab sets the place animation, which the first controller then reports.
		assertEquals(ResearchLabBlockEntity.STATE_PLACE, lab.getAnimData(ResearchLabBlockEntity.ANIM_STATE_TICKET));
		AnimatableManager.ControllerRegistrar controllers = new AnimatableManager.ControllerRegistrar();
		lab.registerControllers(controllers);
		assertTrue(controllers.controllers().get(0).process(lab).toString().startsWith("animation.model.place"));
		// Forty ticks with the player nearby teach one tech level and switch the lab to the
		// proximity state.
		for (int i = 0; i < 40; i++) {
			server.tick();
		}
		assertEquals(1, ModComponents.KNOWLEDGE.get(player).getTechLevel());
		assertEquals(ResearchLabBlockEntity.STATE_PROXIMITY, lab.getAnimData(ResearchLabBlockEntity.ANIM_STATE_TICKET));

		// A lab loaded from the first lab's saved data does not teach this player again. A new lab
		// without that data teaches once more, raising the level to 2.
		ResearchLabBlockEntity loaded = new ResearchLabBlockEntity(ABOVE, level.method_8320(ABOVE));
		loaded.load(lab.method_58692(null));
		loaded.serverTick(level);
		assertEquals(1, ModComponents.KNOWLEDGE.get(player).getTechLevel());
		new ResearchLabBlockEntity(ABOVE, level.method_8320(ABOVE)).serverTick(level);
		assertEquals(2, ModComponents.KNOWLEDGE.get(player).getTechLevel());

		// An empty-handed use sets the use state, and starting to mine without the hammer keeps
		// it; with the hammer in hand, one server tick switches the lab to the hit state.
		player.method_5673(class_1304.field_6173, class_1799.field_8037);
		assertSame(class_1269.field_21466, use(player, ABOVE, class_2350.field_11043));
		assertEquals(ResearchLabBlockEntity.STATE_USE, lab.getAnimData(ResearchLabBlockEntity.ANIM_STATE_TICKET));
		player.field_13974.startMining(ABOVE);
		assertEquals(ResearchLabBlockEntity.STATE_USE, lab.getAnimData(ResearchLabBlockEntity.ANIM_STATE_TICKET));
		player.method_5673(class_1304.field_6173, new class_1799(ModItems.HAMMER));
		server.tick();
		assertEquals(ResearchLabBlockEntity.STATE_HIT, lab.getAnimData(ResearchLabBlockEntity.ANIM_STATE_TICKET));
	}

	@Test
	void hammerAttackOnTheLabPlaysTheHitAnimation() {
		class_3222 player = TestHost.player(TestHost.server());
		class_3218 level = player.method_51469();
		level.method_8652(ABOVE, ModBlocks.RESEARCH_LAB.method_9564(), 3);
		player.method_5673(class_1304.field_6173, new class_1799(ModItems.HAMMER));
		player.field_13974.startMining(ABOVE);
		assertEquals(ResearchLabBlockEntity.STATE_HIT, ((ResearchLabBlockEntity) level.method_8321(ABOVE)).getAnimData(ResearchLabBlockEntity.ANIM_STATE_TICKET));
	}
}
