// Stand-in for Minecraft's BipedEntityRenderer: copies a biped's equipment into its render state.
package net.minecraft;

public class class_909 {
	public static void method_62461(class_1309 entity, class_10034 state, float partialTick, class_10442 itemModels) {
		state.field_55309 = entity.method_6118(class_1304.field_6169).method_7972();
	}
}
