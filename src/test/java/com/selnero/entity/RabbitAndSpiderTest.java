/*
 * Runs the server alone and checks two behaviours. A rabbit is alert with the player 10 blocks off
 * but not at 30, and after a hit it ends more than four blocks farther away. A spider given the
 * den's block as home ends removed from the level, with the den counting one occupant.
 */
package com.selnero.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnero.TestHost;
import com.selnero.entity.animal.RabbitEntity;
import com.selnero.entity.monster.MonsterSpiderEntity;
import com.selnero.entity.monster.SpiderDenEntity;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

class RabbitAndSpiderTest {
	private final MinecraftServer server = TestHost.server();
	private final class_3222 player = TestHost.player(server);
	private final class_3218 level = player.method_51469();

	private void ticks(int count) {
		for (int i = 0; i < count; i++) {
			server.tick();
		}
	}

	@Test
	void rabbitWatchesAPlayerAtADistanceAndFleesWhenHurt() {
		RabbitEntity rabbit = TestHost.spawn(level, ModEntities.RABBIT, 0.5, 0.5);
		player.method_5814(10.5, 64, 0.5);
		ticks(2);
		assertTrue(rabbit.isAlert());
		player.method_5814(30.5, 64, 0.5);
		ticks(2);
		assertFalse(rabbit.isAlert());

		// The player starts one block east of the rabbit, so the more-than-four-block gain after
		// 20 ticks is measured from a close start.
		player.method_5814(rabbit.method_23317() + 1, 64, rabbit.method_23321());
		float before = rabbit.method_5739(player);
		player.method_7324(rabbit);
		ticks(20);
		assertTrue(rabbit.method_5739(player) > before + 4);
	}

	@Test
	void spiderWalksBackToItsDenByDayAndGoesIn() {
		level.method_29199(1000);
		player.method_5814(100, 64, 100);
		SpiderDenEntity den = TestHost.spawn(level, ModEntities.SPIDER_DEN, 10.5, 0.5);
		MonsterSpiderEntity spider = TestHost.spawn(level, ModEntities.MONSTER_SPIDER, 0.5, 0.5);
		// The home is the den's block, ten blocks east. The spider being gone together with one
		// occupant shows it entered the den.
		spider.setHomePos(new class_2338(10, 64, 0));
		ticks(200);
		assertTrue(spider.method_31481());
		assertEquals(1, den.getOccupants());
	}
}
