// Stand-in for Minecraft's EquippableComponent.
package net.minecraft;

import java.util.Optional;

public record class_10192(class_1304 comp_3174, class_6880<class_3414> comp_3175, Optional<class_5321<class_10394>> assetId,
		Optional<class_2960> cameraOverlay, Optional<?> allowedEntities, boolean dispensable, boolean swappable,
		boolean damageOnHurt, boolean equipOnInteract, boolean canBeSheared, class_6880<class_3414> shearingSound) {
	/**
	 * The type argument is ignored, so any set list gives false, whereas Minecraft checks
	 * membership.
	 */
	public boolean method_64015(class_1299<?> type) {
		return allowedEntities.isEmpty();
	}
}
