// Stand-in for Minecraft's client: its level mirrors the server's overworld and its player the server's first one; each tick it runs the display ticks of the blocks near its player, plays the situational music, ticks its sounds and fires Fabric's client tick; a render pass runs every registered renderer over what the level holds (nothing is drawn; what they submit is kept).
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public class class_310 {
	private static class_310 instance;
	public final class_327 field_1772 = new class_327();
	public class_638 field_1687;
	public class_746 field_1724;
	private final class_1144 soundManager = new class_1144();
	public final class_636 field_1761 = new class_636(this);
	private final class_765 lightmap = new class_765();
	private final class_7285 fog = new class_7285();
	private static final class_5195 MENU_MUSIC = music("music.menu");
	private static final class_5195 GAME_MUSIC = music("music.game");
	private final Map<class_1299<?>, class_897<?, ?>> entityRenderers = new HashMap<>();
	private final Map<class_2591<?>, class_827<?, ?>> blockEntityRenderers = new HashMap<>();
	private class_1113 music;

	public class_310(class_1937 serverLevel) {
		field_1687 = new class_638(serverLevel);
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	private static class_5195 music(String id) {
		return new class_5195(class_7923.field_41172.method_47983(class_3414.method_47908(class_2960.method_60655("minecraft", id))), 20, 600, false);
	}

	public class_1144 method_1483() {
		return soundManager;
	}

	/** The music for where the client is: the menu's on the title screen, the game's in a world. */
	public class_10383 method_1544() {
		return new class_10383(field_1687 == null ? MENU_MUSIC : GAME_MUSIC);
	}

	/** Joins a world again: the client's level mirrors the server level from now on. */
	public void join(class_1937 serverLevel) {
		field_1687 = new class_638(serverLevel);
	}

	public class_765 lightmap() {
		return lightmap;
	}

	public class_7285 fog() {
		return fog;
	}

	public void tick() {
		if (field_1687 != null) {
			class_1297 followed = field_1687.followedPlayer();
			if (followed != null && followed.method_37908() != field_1687.server()) {
				field_1687 = new class_638(followed.method_37908());
				field_1724 = null;
			}
			field_1687.mirror();
			List<? extends class_1657> players = field_1687.serverPlayers();
			if (players.isEmpty()) {
				field_1724 = null;
			} else {
				if (field_1724 == null) {
					field_1724 = new class_746(field_1687);
				}
				field_1724.copyFrom(players.get(0));
				displayTickAround(field_1724.method_24515());
			}
		}
		tickMusic();
		soundManager.tick();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	/** The display tick of every block within a few blocks of the player. */
	private void displayTickAround(class_2338 center) {
		for (class_2338 pos : class_2338.method_10097(center.method_10069(-4, -4, -4), center.method_10069(4, 4, 4))) {
			class_2680 state = field_1687.method_8320(pos);
			state.method_26204().method_9496(state, field_1687, pos, field_1687.method_8409());
		}
	}

	/** The music manager: plays the situational track while none plays, and stops it when the choice is silence or another track (a track plays until it is stopped). */
	private void tickMusic() {
		class_10383 choice = method_1544();
		class_3414 track = choice.music() == null ? null : choice.music().sound().comp_349();
		if (music != null && (track == null || !music.method_4775().equals(track.id()))) {
			soundManager.method_4870(music);
			music = null;
		}
		if (music == null && track != null) {
			music = class_1109.method_4759(track, choice.volume());
			soundManager.method_4873(music);
		}
	}

	/** Leaves the world for the title screen. */
	public void disconnect() {
		ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, this);
		field_1687 = null;
		field_1724 = null;
	}

	/** One frame: each entity and block entity with a renderer is extracted and rendered; returns what was submitted. */
	public class_11659 render(float partialTick) {
		class_11659 queue = new class_11659();
		class_12075 camera = new class_12075();
		if (field_1687 == null) {
			return queue;
		}
		lightmap.method_3313(partialTick);
		if (field_1724 != null) {
			new class_11398().method_42591(fog, field_1724, field_1724.method_24515(), field_1687, 192.0f, null);
		}
		for (class_1297 entity : List.copyOf(field_1687.entities())) {
			class_5617<?> factory = EntityRendererRegistry.get(entity.method_5864());
			if (factory != null) {
				renderEntity(entityRenderers.computeIfAbsent(entity.method_5864(), type -> factory.create(new class_5617.class_5618())),
						entity, partialTick, queue, camera);
			}
		}
		for (class_2586 blockEntity : List.copyOf(field_1687.blockEntities.values())) {
			class_5614<?> factory = class_5616.get(blockEntity.type());
			if (factory != null) {
				renderBlockEntity(blockEntityRenderers.computeIfAbsent(blockEntity.type(), type -> factory.create(new class_5614.class_5615())),
						blockEntity, partialTick, queue, camera);
			}
		}
		return queue;
	}

	@SuppressWarnings("unchecked")
	private static <T extends class_1297, S extends class_10017> void renderEntity(class_897<T, S> renderer, class_1297 entity, float partialTick,
			class_11659 queue, class_12075 camera) {
		S state = renderer.method_62425((T) entity, partialTick);
		draw(matrices -> renderer.method_3936(state, matrices, queue, camera));
	}

	@SuppressWarnings("unchecked")
	private static <T extends class_2586, S extends class_11954> void renderBlockEntity(class_827<T, S> renderer, class_2586 blockEntity,
			float partialTick, class_11659 queue, class_12075 camera) {
		S state = renderer.method_74335();
		renderer.method_74331((T) blockEntity, state, partialTick, class_243.method_24953(blockEntity.method_11016()), null);
		draw(matrices -> renderer.method_3569(state, matrices, queue, camera));
	}

	/** Draws a stack as an item in the hand or the inventory does: through its GeckoLib item renderer when it has one. */
	public class_11659 renderItem(class_1799 stack) {
		class_11659 queue = new class_11659();
		if (stack.method_7909() instanceof GeoItem item) {
			List<GeoRenderProvider> providers = new java.util.ArrayList<>();
			item.createGeoRenderer(providers::add);
			if (!providers.isEmpty() && providers.get(0).getGeoItemRenderer() != null) {
				providers.get(0).getGeoItemRenderer().render(stack, queue);
			}
		}
		return queue;
	}

	private static void draw(java.util.function.Consumer<class_4587> render) {
		class_4587 matrices = new class_4587();
		render.accept(matrices);
		if (!matrices.isEmpty()) {
			throw new IllegalStateException("Pose stack not empty after rendering");
		}
	}
}
