// Stand-in for Minecraft's LivingEntity: health, equipment, attributes, damage and death.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
	private static final class_1304[] ARMOR = {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169};
	private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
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

	public void method_6025(float amount) {
		if (method_5805()) {
			method_6033(health + amount);
		}
	}

	@Override
	public boolean method_5805() {
		return super.method_5805() && health > 0;
	}

	public class_1799 method_6118(class_1304 slot) {
		return equipment.getOrDefault(slot, class_1799.field_8037);
	}

	public void method_5673(class_1304 slot, class_1799 stack) {
		equipment.put(slot, stack);
	}

	public class_1799 method_5998(class_1268 hand) {
		return method_6118(hand.slot());
	}

	public class_1799 method_6047() {
		return method_6118(class_1304.field_6173);
	}

	public class_1799 method_6079() {
		return method_6118(class_1304.field_6171);
	}

	public void method_20235(class_1792 item, class_1304 slot) {
	}

	public double method_45325(class_6880<class_1320> attribute) {
		double[] value = {attribute.comp_349().fallback()};
		for (class_1304 slot : class_1304.values()) {
			method_6118(slot).method_57354(slot, (entry, modifier) -> {
				if (entry.equals(attribute)) {
					value[0] += modifier.value();
				}
			});
		}
		return value[0];
	}

	public boolean method_5679(class_3218 level, class_1282 source) {
		return false;
	}

	@Override
	public boolean method_64397(class_3218 level, class_1282 source, float amount) {
		if (!method_5805() || method_5679(level, source)) {
			return false;
		}
		method_57292(source, amount, ARMOR);
		recentDamageSource = source;
		method_6033(health - amount);
		if (health <= 0) {
			method_6078(source);
		}
		return true;
	}

	public void method_57292(class_1282 source, float amount, class_1304... slots) {
		int wear = (int) Math.max(1.0f, amount / 4.0f);
		for (class_1304 slot : slots) {
			class_1799 stack = method_6118(slot);
			class_10192 equippable = stack.method_58695(class_9334.field_54196, null);
			if (equippable != null && equippable.damageOnHurt() && stack.method_7963()) {
				stack.method_7970(wear, this, slot);
			}
		}
	}

	public class_1282 method_6081() {
		return recentDamageSource;
	}

	public void method_6078(class_1282 source) {
		ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
	}
}
