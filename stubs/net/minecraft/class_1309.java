// Stand-in for Minecraft's LivingEntity: health, equipment, attributes, head and body rotation, damage and its attacker, movement by velocity and death.
package net.minecraft;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.mojang.serialization.Dynamic;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
	private static final class_1304[] ARMOR = {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169};
	private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	private float health = (float) class_5132.baseValue(method_5864(), class_5134.field_23716);
	private class_1282 recentDamageSource;
	private class_1309 attacker;
	private class_4095<?> brain;
	public boolean field_6252;
	public int field_6235;
	private int handSwingTicks;
	private int lastAttackedTime;
	private int lastDamagedTime;
	public float field_6241;
	public float field_6259;
	public float field_6283;
	public float field_6220;

	public class_1309(class_1937 level) {
		super(level);
	}

	protected class_1309(class_1299<? extends class_1309> type, class_1937 level) {
		super(type, level);
		brain = method_18867(new Dynamic<>(new class_2487()));
	}

	protected class_4095.class_5303<?> method_28306() {
		return class_4095.method_28311(List.of(), List.of());
	}

	protected class_4095<?> method_18867(Dynamic<?> dynamic) {
		return method_28306().method_28335(dynamic);
	}

	public class_4095<?> method_18868() {
		return brain;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		field_6259 = field_6241;
		field_6220 = field_6283;
		if (attacker != null && field_6012 - lastAttackedTime > 100) {
			attacker = null;
		}
		if (field_6235 > 0) {
			field_6235--;
		}
		if (field_6252 && ++handSwingTicks >= 6) {
			field_6252 = false;
		}
		method_6007();
	}

	public void method_6007() {
		if (!level.method_8608()) {
			method_6091(travelInput());
		}
	}

	@Override
	public void copyFrom(class_1297 other) {
		super.copyFrom(other);
		if (other instanceof class_1309 living) {
			health = living.health;
			field_6241 = living.field_6241;
			field_6259 = living.field_6259;
			field_6283 = living.field_6283;
			field_6220 = living.field_6220;
			field_6235 = living.field_6235;
			equipment.clear();
			equipment.putAll(living.equipment);
		}
	}

	/** Sideways, upward and forward input of this tick's travel. */
	protected class_243 travelInput() {
		return class_243.field_1353;
	}

	/** The velocity that the travel input gives; the stand-in's own entities keep theirs. */
	protected class_243 travelVelocity(class_243 input) {
		return method_18798();
	}

	/** Moves the entity by the velocity its travel input gives. */
	public void method_6091(class_243 input) {
		class_243 velocity = travelVelocity(input);
		method_18799(velocity);
		method_5814(method_23317() + velocity.field_1352, method_23318() + velocity.field_1351, method_23321() + velocity.field_1350);
	}

	@Override
	public void method_5636(float bodyYaw) {
		field_6283 = bodyYaw;
	}

	@Override
	public void method_5847(float headYaw) {
		field_6241 = headYaw;
	}

	public void method_6104(class_1268 hand) {
		field_6252 = true;
		handSwingTicks = 0;
	}

	public boolean method_18395(class_1309 target) {
		return !target.method_5655() && !(target instanceof class_1657 player && (player.method_68878() || player.method_7325()));
	}

	/** Hits the target for this entity's attack damage as a mob attack. */
	public boolean method_6121(class_3218 level, class_1297 target) {
		return target.method_64397(level, level.method_48963().method_48812(this), (float) method_45325(class_5134.field_23721));
	}

	protected void method_6074(class_3218 level, class_1282 source, float amount) {
		// Subtracts the raw amount; Minecraft first reduces it by armor, protection, resistance
		// and absorption.
		method_6033(health - amount);
	}

	public void method_6125(float speed) {
	}

	@Override
	public boolean method_5810() {
		return method_5805();
	}

	public boolean method_5679(class_3218 level, class_1282 source) {
		// Only the invulnerable flag counts; Minecraft lets some sources, such as falling out of
		// the world, through it.
		return method_5655();
	}

	public class_1309 method_6065() {
		return attacker;
	}

	public boolean method_6113() {
		return false;
	}

	public boolean method_29504() {
		return health <= 0;
	}

	protected class_3414 method_6011(class_1282 source) {
		return null;
	}

	protected class_3414 method_6002() {
		return null;
	}

	public float method_6032() {
		return health;
	}

	public void method_6033(float health) {
		this.health = Math.max(0, Math.min(method_6063(), health));
	}

	public float method_6063() {
		return (float) method_45325(class_5134.field_23716);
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
		// Every modifier's value is added to the base whatever its operation; Minecraft also
		// applies multiplying modifiers and clamps to the attribute's range.
		double[] value = {class_5132.baseValue(method_5864(), attribute)};
		for (class_1304 slot : class_1304.values()) {
			method_6118(slot).method_57354(slot, (entry, modifier) -> {
				if (entry.equals(attribute)) {
					value[0] += modifier.value();
				}
			});
		}
		return value[0];
	}

	@Override
	public boolean method_64397(class_3218 level, class_1282 source, float amount) {
		// No hurt cooldown applies here; in Minecraft a hit during the invulnerability window
		// lands only for the amount above the last one.
		if (!method_5805() || method_5679(level, source)) {
			return false;
		}
		method_57292(source, amount, ARMOR);
		recentDamageSource = source;
		lastDamagedTime = field_6012;
		if (source.method_5529() instanceof class_1309 living) {
			attacker = living;
			lastAttackedTime = field_6012;
		}
		method_6074(level, source, amount);
		field_6235 = 10;
		class_3414 sound = health <= 0 ? method_6002() : method_6011(source);
		if (sound != null) {
			level.method_43128(null, method_23317(), method_23318(), method_23321(), sound, class_3419.field_15245, 1.0f, 1.0f);
		}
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
		return field_6012 - lastDamagedTime > 40 ? null : recentDamageSource;
	}

	public void method_6078(class_1282 source) {
		// Only Fabric's after-death event fires; Minecraft's onDeath also drops loot and
		// experience and credits the killer.
		ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
	}
}
