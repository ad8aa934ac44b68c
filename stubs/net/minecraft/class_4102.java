// Stand-in for Minecraft's EntityLookTarget: an entity to look or walk at, followed wherever it goes.
package net.minecraft;

public class class_4102 {
	private final class_1297 entity;
	private final boolean useEyeHeight;

	public class_4102(class_1297 entity, boolean useEyeHeight) {
		this.entity = entity;
		this.useEyeHeight = useEyeHeight;
	}

	/** Where the entity is now: its eyes, or its feet. */
	public class_243 position() {
		return useEyeHeight ? entity.method_33571() : entity.method_73189();
	}

	/** Still there for the observer: alive and in the observer's level. */
	public boolean isValidFor(class_1297 observer) {
		return entity.method_5805() && entity.method_73183() == observer.method_73183();
	}
}
