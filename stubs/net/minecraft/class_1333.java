// Stand-in for Minecraft's LookControl: turns the mob's head toward what it was told to look at.
package net.minecraft;

public class class_1333 {
	private final class_1308 mob;
	private class_243 lookAt;

	public class_1333(class_1308 mob) {
		this.mob = mob;
	}

	public void method_6226(class_1297 entity, float maxYaw, float maxPitch) {
		lookAt = entity.method_73189();
	}

	public void method_19615(class_243 pos) {
		lookAt = pos;
	}

	public void method_6230(double x, double y, double z, float maxYaw, float maxPitch) {
		lookAt = new class_243(x, y, z);
	}

	public void tick() {
		if (lookAt != null) {
			class_243 way = lookAt.method_1020(mob.method_73189());
			mob.field_6241 = (float) (Math.atan2(way.field_1350, way.field_1352) * 180.0 / Math.PI) - 90.0f;
			lookAt = null;
		}
	}
}
