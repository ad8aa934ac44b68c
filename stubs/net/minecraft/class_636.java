// Stand-in for Minecraft's ClientPlayerInteractionManager: the client player's attacks and block breaking, carried out on the server.
package net.minecraft;

public class class_636 {
	private final class_310 client;
	private class_1934 field_3719 = class_1934.field_9215;

	public class_636(class_310 client) {
		this.client = client;
	}

	/** Attacks the entity (the client's copy) as the server's player. */
	public void method_2918(class_1657 player, class_1297 target) {
		class_3222 serverPlayer = client.field_1687.serverPlayers().get(0) instanceof class_3222 p ? p : null;
		class_1297 original = client.field_1687.originalOf(target);
		if (serverPlayer != null && original != null) {
			serverPlayer.method_7324(original);
		}
	}

	/** Breaks the block as the server's player; false when there is nothing there. */
	public boolean method_2899(class_2338 pos) {
		if (client.field_1687 == null || client.field_1687.method_8320(pos).method_26215()) {
			return false;
		}
		return client.field_1687.serverPlayers().get(0) instanceof class_3222 player && player.field_13974.breakBlock(pos);
	}
}
