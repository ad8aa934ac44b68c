/*
 * Registry keys for the mod's damage types, in the selnero namespace. The types themselves come
 * from data, not from code.
 */
package com.selnero.damagesource;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

// Damage types of the mod; their data lives in data/selnero/damage_type
public final class ModDamageTypes {
    public static final class_5321<class_8110> DARKNESS_ATTACK = of("darkness_attack");
    public static final class_5321<class_8110> EATEN_MONSTER_FOOD = of("eaten_monster_food");

    private ModDamageTypes() {
    }

    private static class_5321<class_8110> of(String name) {
        return class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("selnero", name));
    }
}
