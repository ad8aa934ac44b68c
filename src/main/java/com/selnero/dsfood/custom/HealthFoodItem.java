/*
 * Heals the eater by healAmount after the inherited eat logic has run. When the item is registered
 * as perishable, the amount is scaled by the stack's perish stage: full when FRESH, a third when
 * STALE, nothing when ROTTEN or SPOILED.
 */
package com.selnero.dsfood.custom;

import com.selnero.rotting.PerishData;
import com.selnero.rotting.PerishRegistry;
import com.selnero.rotting.PerishStage;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Food item that heals the eating entity.
 * Healing amount decreases as the item spoils.
 */
public class HealthFoodItem extends class_1792 {
    private final float healAmount;

    public HealthFoodItem(class_1792.class_1793 properties, float healAmount) {
        super(properties);
        this.healAmount = healAmount;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
        // The superclass result is returned unchanged, and healing is only a side effect. It is
        // applied only when method_8608 is false and the entity passes method_5805.
        class_1799 result = super.method_7861(stack, level, entity);

        if (!level.method_8608() && entity.method_5805()) {
            float actualHeal = getModifiedHeal(stack);
            if (actualHeal > 0.0f) {
                entity.method_6025(actualHeal);
            }
        }

        return result;
    }

    private float getModifiedHeal(class_1799 stack) {
        // Zero or negative amounts skip the perish lookup and are then dropped by the caller's > 0
        // check. For example, a healAmount of 6 heals 2 when STALE.
        if (healAmount <= 0.0f) return healAmount;
        if (!PerishRegistry.isPerishable(this)) return healAmount;

        PerishStage stage = PerishData.getStage(stack);
        return switch (stage) {
            case FRESH -> healAmount;
            case STALE -> healAmount / 3.0f;
            case ROTTEN, SPOILED -> 0.0f;
        };
    }

    public float getHealAmount() {
        return healAmount;
    }
}
