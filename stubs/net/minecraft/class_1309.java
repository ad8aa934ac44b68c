// Stand-in for Minecraft's LivingEntity: health, damage and death.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
	private float health = method_6063();
	private class_1282 recentDamageSource;

	public class_1309(class_1937 level) {
		super(level);
	}

	public float method_6032() {
		return health;
	}

	public void method_6033(float health) {
		this.health = Math.max(0, Math.min(method_6063(), health));
	}

	public float method_6063() {
		return 20;
	}

	@Override
	public boolean method_5805() {
		return super.method_5805() && health > 0;
	}

	@Override
	public boolean method_64397(class_3218 level, class_1282 source, float amount) {
		if (!method_5805()) {
			return false;
		}
		recentDamageSource = source;
		method_6033(health - amount);
		if (health <= 0) {
			method_6078(source);
		}
		return true;
	}

	public class_1282 method_6081() {
		return recentDamageSource;
	}

	public void method_6078(class_1282 source) {
		ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
	}
}
