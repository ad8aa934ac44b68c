package com.selnero.status;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selnero.TestHost;
import com.selnero.crafting.KnowledgeComponents;
import com.selnero.damagesource.ModDamageTypes;

import org.junit.jupiter.api.Test;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

class PlayerStatusTest {
	@Test
	void deathResetsSanity() {
		class_3222 player = TestHost.player(TestHost.server());
		ModComponents.SANITY.get(player).setSanity(40);
		player.method_64419(player.method_51469().method_48963().method_48795(ModDamageTypes.DARKNESS_ATTACK), 25);
		assertEquals(100, ModComponents.SANITY.get(player).getSanity());
	}

	@Test
	void knowledgeBelongsToItsPlayer() {
		MinecraftServer server = TestHost.server();
		class_3222 player = TestHost.player(server);
		ModComponents.KNOWLEDGE.get(player).setTechLevel(2);
		KnowledgeComponents knowledge = ModComponents.KNOWLEDGE.get(player);
		assertEquals(2, knowledge.getTechLevel());
		assertEquals(2, KnowledgeComponents.CODEC.decode(KnowledgeComponents.CODEC.encode(knowledge)).getTechLevel());
		assertEquals(0, ModComponents.KNOWLEDGE.get(TestHost.player(server)).getTechLevel());
	}
}
