// Stand-in for Minecraft's BedBlockEntityRenderer: a bed drawn with the texture of its colour.
package net.minecraft;

public class class_825 implements class_827<class_2587, class_11952> {
	public class_825(class_5614.class_5615 context) {
	}

	@Override
	public class_11952 method_74335() {
		return new class_11952();
	}

	@Override
	public void method_74331(class_2587 bed, class_11952 state, float partialTick, class_243 cameraPos, class_11683.class_11792 crumbling) {
		method_74344(bed, state, partialTick, cameraPos, crumbling);
	}

	public void method_74344(class_2587 bed, class_11952 state, float partialTick, class_243 cameraPos, class_11683.class_11792 crumbling) {
		class_827.super.method_74331(bed, state, partialTick, cameraPos, crumbling);
		state.color = bed.method_11018();
	}

	@Override
	public void method_3569(class_11952 state, class_4587 matrices, class_11659 queue, class_12075 camera) {
		method_3557(state, matrices, queue, camera);
	}

	/**
	 * Matrices and camera are ignored and one model named bed is queued, unlike Minecraft, which
	 * draws head and foot parts turned to the bed's facing.
	 */
	public void method_3557(class_11952 state, class_4587 matrices, class_11659 queue, class_12075 camera) {
		class_4730 sprite = class_4722.method_65527(state.color);
		queue.submitModel(sprite.texture(), "bed", -1, class_4608.field_21444, String.valueOf(state.field_62673));
	}
}
