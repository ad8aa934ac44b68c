// Stand-in for Minecraft's EntityRenderer: makes and fills a render state for an entity, then renders it.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
	protected float field_4673;

	protected class_897(class_5617.class_5618 context) {
	}

	public abstract S method_55269();

	public void method_62354(T entity, S state, float partialTick) {
		// Minecraft interpolates the position from the previous tick by partialTick; this stub
		// copies the current position.
		state.field_53325 = entity.method_23317();
		state.field_53326 = entity.method_23318();
		state.field_53327 = entity.method_23321();
		state.field_53328 = entity.field_6012 + partialTick;
		if (state instanceof class_10042 living && entity instanceof class_1309 livingEntity) {
			living.field_53446 = livingEntity.field_6283;
		}
	}

	public S method_62425(T entity, float partialTick) {
		S state = method_55269();
		method_62354(entity, state, partialTick);
		return state;
	}

	public void method_3936(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
	}
}
