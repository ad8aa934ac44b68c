// Stand-in for Minecraft's ToolMaterial.
package net.minecraft;

import java.util.List;

public record class_9886(class_6862<class_2248> incorrectBlocksForDrops, int durability, float speed, float attackDamageBonus,
		int enchantmentValue, class_6862<class_1792> repairItems) {
	public class_1792.class_1793 method_66262(class_1792.class_1793 settings, class_6862<class_2248> effectiveBlocks) {
		class_6885<class_2248> effective = class_7923.method_62715(class_7923.field_41175).method_46735(effectiveBlocks);
		// Minecraft also adds a no-drop rule for incorrectBlocksForDrops, which this stub omits.
		return settings.method_7895(durability).method_61647(repairItems).method_61649(enchantmentValue)
				.method_57349(class_9334.field_50077, new class_9424(List.of(class_9424.class_9425.method_58431(effective, speed)), 1.0f, 1, true));
	}
}
