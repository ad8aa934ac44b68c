// Stand-in for Minecraft's DamageSource.
package net.minecraft;

public class class_1282 {
	private final class_5321<class_8110> key;
	private final class_8110 type;

	public class_1282(class_5321<class_8110> key, class_8110 type) {
		this.key = key;
		this.type = type;
	}

	public boolean method_49708(class_5321<class_8110> other) {
		return key == other;
	}

	public class_8110 method_48792() {
		return type;
	}
}
