// Stand-in for Minecraft's ClientWorld: the client's copy of a server level, brought in step each tick: the same blocks and block entities, and a copy of each entity made through its type.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class class_638 extends class_1937 {
	private final class_1937 server;
	private final Map<class_1297, class_1297> copies = new IdentityHashMap<>();

	public class_638(class_1937 server) {
		super(server.method_27983());
		this.server = server;
	}

	@Override
	public boolean method_8608() {
		return true;
	}

	/** Brings the level in step with the server's and ticks the entity copies. */
	public void mirror() {
		copyBlocksFrom(server);
		copies.keySet().removeIf(original -> {
			boolean gone = original.method_31481() || !server.entities().contains(original);
			if (gone) {
				entities.remove(copies.get(original));
				copies.get(original).method_5650(class_1297.class_5529.field_26999);
			}
			return gone;
		});
		for (class_1297 original : server.entities()) {
			if (original.method_5864() == null || original instanceof class_1657 || copies.containsKey(original)) {
				continue;
			}
			class_1297 copy = original.method_5864().method_5883(this);
			copies.put(original, copy);
			entities.add(copy);
		}
		copies.forEach((original, copy) -> {
			copy.copyFrom(original);
			copy.method_5773();
		});
	}

	public class_1937 server() {
		return server;
	}

	/** The server's first player, whose level the client shows. */
	public class_1297 followedPlayer() {
		return server instanceof class_3218 level && !level.method_8503().method_3760().method_14571().isEmpty()
				? level.method_8503().method_3760().method_14571().get(0) : null;
	}

	public Iterable<class_1297> method_18112() {
		return entities;
	}

	/** Plays a sound at a place for this client alone, through its sound manager (no delay for distance). */
	public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
		class_310.method_1551().method_1483().method_4873(new class_1109(sound, category, volume, pitch, method_8409(), x, y, z));
	}

	/** The server level's players, whom the client's own player follows. */
	public List<? extends class_1657> serverPlayers() {
		return server.entities().stream().filter(class_1657.class::isInstance).map(class_1657.class::cast).toList();
	}

	/** The server entity a client copy stands for, or null. */
	public class_1297 originalOf(class_1297 copy) {
		return copies.entrySet().stream().filter(entry -> entry.getValue() == copy).map(Map.Entry::getKey).findFirst().orElse(null);
	}

	/** The client's copy of a server entity, or null. */
	public class_1297 copyOf(class_1297 original) {
		return copies.get(original);
	}
}
