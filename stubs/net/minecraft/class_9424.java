// Stand-in for Minecraft's ToolComponent.
package net.minecraft;

import java.util.List;

public record class_9424(List<class_9425> rules, float defaultMiningSpeed, int damagePerBlock, boolean canDestroyBlocksInCreative) {
	/**
	 * Minecraft's rules may leave speed or drop correctness unset; these cannot.
	 */
	public record class_9425(class_6885<class_2248> blocks, float speed, boolean correctForDrops) {
		public static class_9425 method_58431(class_6885<class_2248> blocks, float speed) {
			return new class_9425(blocks, speed, true);
		}

		public static class_9425 method_58434(class_6885<class_2248> blocks, float speed) {
			return new class_9425(blocks, speed, false);
		}
	}
}
