/*
 * Defines a melee item that spoils with use. createProperties gives it stack size 1,
 * enchantability 5, mining rules, attack modifiers and a weapon component that costs no
 * durability. Each server-side hit lowers the stack's freshness through PerishData and empties the
 * stack once PerishData reports it spoiled.
 */
package com.selnero.item.custom;

import com.selnero.rotting.PerishData;

import java.util.List;

import net.minecraft.class_10590;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_5134;
import net.minecraft.class_6885;
import net.minecraft.class_7871;
import net.minecraft.class_7923;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;
import net.minecraft.class_9424;

public class HamBatItem extends class_1792 {

	/** Attack damage lost per percent of freshness lost. */
	public static final float ATTACK_LOSS_PER_FRESHNESS_PERCENT = 0.04f;

	/** Freshness percentage points lost per hit. */
	private static final float FRESHNESS_LOSS_PER_HIT = 1.0526316f;

	public HamBatItem(class_1792.class_1793 properties) {
		super(properties);
	}

	public static class_1792.class_1793 createProperties(class_1792.class_1793 baseProperties) {
		class_7871<class_2248> blocks = class_7923.method_62715(class_7923.field_41175);

		// The tool rules give one block a speed of 15.0 and two block tags speeds of
		// Float.MAX_VALUE and 1.5. Blocks matched by no rule use the default of 1.0.
		return baseProperties
			.method_7889(1)
			.method_61649(5)
			.method_57349(
				class_9334.field_50077,
				new class_9424(
					List.of(
						class_9424.class_9425.method_58431(
							class_6885.method_40246(class_2246.field_10343.method_40142()),
							15.0f
						),
						class_9424.class_9425.method_58434(
							blocks.method_46735(class_3481.field_55617),
							Float.MAX_VALUE
						),
						class_9424.class_9425.method_58434(
							blocks.method_46735(class_3481.field_44469),
							1.5f
						)
					),
					1.0f,
					2,
					false
				)
			)
			.method_57348(
				class_9285.method_57480()
					.method_57487(
						class_5134.field_23721,
						new class_1322(
							class_1792.field_8006,
							13.0,
							class_1322.class_1323.field_6328
						),
						class_9274.field_49217
					)
					.method_57487(
						class_5134.field_23723,
						new class_1322(
							class_1792.field_8001,
							-2.4,
							class_1322.class_1323.field_6328
						),
						class_9274.field_49217
					)
					.method_57486()
			)
			// The weapon component: no durability is used per attack.
			.method_57349(class_9334.field_55878, new class_10590(0));
	}

	@Override
	public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
		super.method_7873(stack, target, attacker);

		// The client-side call stops here, so freshness and the stack count change only in the
		// server's copy.
		if (attacker.method_73183().method_8608()) {
			return;
		}

		// Decrease freshness on hit and apply perishing
		PerishData.decreaseFreshness(stack, FRESHNESS_LOSS_PER_HIT);
		if (PerishData.isSpoiled(stack)) {
			// Destroy the item once it is fully spoiled
			stack.method_7939(0);
		}
	}
}
