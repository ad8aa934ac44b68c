// Stand-in for Minecraft's BipedEntityRenderState: the arm poses and what is worn on the head.
package net.minecraft;

public class class_10034 extends class_10042 {
	public class_572.class_573 field_55306 = class_572.class_573.field_3409;
	public class_572.class_573 field_55304 = class_572.class_573.field_3409;
	public class_1799 field_55309 = class_1799.field_8037;
}
