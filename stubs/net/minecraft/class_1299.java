// Stand-in for Minecraft's EntityType: how to make the entity, its group and its size.
package net.minecraft;

public class class_1299<T extends class_1297> {
	public static final class_1299<class_1657> field_6097 = class_1300.<class_1657>method_5903((type, level) -> new class_3222((class_3218) level), class_1311.field_17715)
			.method_5905(null);
	private final class_4049<T> factory;
	private final class_1311 spawnGroup;
	final float width;
	final float height;

	private class_1299(class_4049<T> factory, class_1311 spawnGroup, float width, float height) {
		this.factory = factory;
		this.spawnGroup = spawnGroup;
		this.width = width;
		this.height = height;
	}

	public T method_5883(class_1937 level) {
		return factory.create(this, level);
	}

	public T method_5883(class_1937 level, class_3730 reason) {
		// The reason is ignored and an entity is always made; Minecraft returns null when the
		// type's required features are not enabled in the level.
		return method_5883(level);
	}

	public class_1311 method_5891() {
		return spawnGroup;
	}

	@FunctionalInterface
	public interface class_4049<T extends class_1297> {
		T create(class_1299<T> type, class_1937 level);
	}

	public static class class_1300<T extends class_1297> {
		private final class_4049<T> factory;
		private final class_1311 spawnGroup;
		private float width = 0.6f;
		private float height = 1.8f;

		private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
			this.factory = factory;
			this.spawnGroup = spawnGroup;
		}

		public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
			return new class_1300<>(factory, spawnGroup);
		}

		public class_1300<T> method_17687(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
			return new class_1299<>(factory, spawnGroup, width, height);
		}
	}
}
