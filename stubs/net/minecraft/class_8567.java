// Stand-in for Minecraft's loot world context.
package net.minecraft;

public class class_8567 {
	public static class class_8568 {
		private final class_3218 world;

		public class_8568(class_3218 world) {
			this.world = world;
		}

		public class_3218 method_51863() {
			return world;
		}
	}
}
