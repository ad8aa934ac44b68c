/*
 * Food that runs the normal eating behaviour and then, on the server only, applies its own
 * effects. Eaten by a player, it changes sanity by sanityMod. A positive healthMod heals the
 * eater. A negative healthMod deals that amount as eaten_monster_food damage, but only if the item
 * is monster food.
 */
package com.selnero.dsfood.custom;

import com.selnero.damagesource.ModDamageTypes;
import com.selnero.status.ModComponents;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Food that also changes the eater's health and sanity. Monster food hurts with the
 * eaten_monster_food damage type instead of healing.
 */
public class DsFoodItem extends class_1792 {
    private final float healthMod;
    private final float sanityMod;
    private final boolean isMonsterFood;

    public DsFoodItem(class_1792.class_1793 properties, float healthMod, float sanityMod, boolean isMonsterFood) {
        super(properties);
        this.healthMod = healthMod;
        this.sanityMod = sanityMod;
        this.isMonsterFood = isMonsterFood;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
        // The vanilla eating step runs first, and its resulting stack is what this method returns.
        class_1799 result = super.method_7861(stack, level, entity);
        if (!level.method_8608()) {
            if (entity instanceof class_1657 player) {
                ModComponents.SANITY.get(player).addSanity(sanityMod);
            }
            // Example: a healthMod of 4 heals 4. A healthMod of -3 deals 3 damage for monster food
            // and does nothing for other food. A healthMod of 0 does nothing either way.
            if (healthMod > 0.0f) {
                entity.method_6025(healthMod);
            } else if (healthMod < 0.0f && isMonsterFood) {
                entity.method_64419(level.method_48963().method_48795(ModDamageTypes.EATEN_MONSTER_FOOD), -healthMod);
            }
        }
        return result;
    }
}
