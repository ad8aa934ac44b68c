// Stand-in for Minecraft's PlayerManager: the players on the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
	private final List<class_3222> players = new ArrayList<>();

	public void join(class_3222 player) {
		players.add(player);
		player.method_37908().method_8649(player);
	}

	public List<class_3222> method_14571() {
		return players;
	}

	public class_3222 method_14602(UUID uuid) {
		return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
	}
}
