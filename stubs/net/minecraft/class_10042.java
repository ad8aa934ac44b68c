// Stand-in for Minecraft's LivingEntityRenderState: its turn, whether it is invisible or outlined.
package net.minecraft;

public class class_10042 extends class_10017 {
	public float field_53446;
	public boolean field_53333;
	public boolean outlined;

	public boolean method_72997() {
		return outlined;
	}
}
