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

	/** The server level's players, whom the client's own player follows. */
	public List<? extends class_1657> serverPlayers() {
		return server.entities().stream().filter(class_1657.class::isInstance).map(class_1657.class::cast).toList();
	}

	/** The client's copy of a server entity, or null. */
	public class_1297 copyOf(class_1297 original) {
		return copies.get(original);
	}
}
