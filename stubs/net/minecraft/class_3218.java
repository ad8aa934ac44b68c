// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	private final MinecraftServer server;
	private final class_26 persistentState = new class_26();

	public class_3218(MinecraftServer server, class_5321<class_1937> key) {
		super(key);
		this.server = server;
	}

	public class_26 method_17983() {
		return persistentState;
	}

	public MinecraftServer method_8503() {
		return server;
	}

	public <T extends class_1297> void method_47538(class_5575<class_1297, T> filter, Predicate<? super T> predicate, List<? super T> result) {
		for (class_1297 entity : entities) {
			T match = filter.method_31796(entity);
			if (match != null && predicate.test(match)) {
				result.add(match);
			}
		}
	}

	public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
		return method_18456().stream().filter(predicate).map(class_3222.class::cast).toList();
	}

	/**
	 * Scans every entity and returns a new list that cannot be changed, unlike Minecraft, which
	 * hands back the world's own player list.
	 */
	public List<class_3222> method_18456() {
		return entities.stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList();
	}
}
