/*
 * Registers the mod's items as static fields, in field order, when the class first loads. Each
 * field goes through register, which builds the id selnero:<name>, attaches that registry key to
 * the settings, hands them to the item's factory and puts the result into the item registry.
 * registerItems only has to be called to trigger that loading, and code that reads these fields
 * afterwards, such as the foliage helpers at the end, sees registered items. Most foods go through
 * dsFood, which pairs hunger settings from food with a DsFoodItem carrying health and sanity
 * changes.
 */
package com.selnero.item;

import com.selnero.dsfood.custom.ButterFoodItem;
import com.selnero.entity.ModEntities;
import com.selnero.dsfood.custom.DsFoodItem;
import com.selnero.dsfood.custom.HealthFoodItem;
import com.selnero.item.custom.FlowerHatItem;
import com.selnero.item.custom.HamBatItem;
import com.selnero.item.custom.HammerItem;
import com.selnero.item.custom.ModsToolMaterial;
import com.selnero.item.custom.StrawHatItem;
import com.selnero.item.custom.TorchItem;
import com.selnero.tag.ModBlockTags;

import java.util.function.Function;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * The mod's items, registered as selnero:&lt;name&gt; when this class loads. Food values follow
 * the foods' roles: nutrition in hunger points, health changes in half hearts, sanity on the
 * 0 to 200 scale.
 */
public final class ModItems {
    /** Ticks a torch burns while held: one durability a tick. */
    private static final int TORCH_BURN_TICKS = 1500;

    public static final class_1792 HAM_BAT = register("ham_bat", HamBatItem::new, HamBatItem.createProperties(new class_1792.class_1793()));
    public static final class_1792 STRAW_HAT = register("straw_hat", StrawHatItem::new, StrawHatItem.createProperties(new class_1792.class_1793()));
    public static final class_1792 FLOWER_HAT = register("flower_hat", FlowerHatItem::new, FlowerHatItem.createProperties(new class_1792.class_1793()));
    /**
     * Tool settings come from the flint material applied to blocks in the hammer-mineable tag.
     */
    public static final class_1792 HAMMER = register("hammer", HammerItem::new,
            ModsToolMaterial.FLINT_MATERIAL.method_66262(new class_1792.class_1793(), ModBlockTags.MINEABLE_HAMMER));
    /**
     * The burn time is the maximum damage, so a fresh torch lasts 1500 ticks, 75 seconds at 20
     * ticks a second.
     */
    public static final class_1792 TORCH = register("torch", TorchItem::new, new class_1792.class_1793().method_7895(TORCH_BURN_TICKS));
    /**
     * Both chestplates are plain items; how a hit is split is looked up by the two foliage methods
     * below, not carried by the item.
     */
    public static final class_1792 GRASS_CHESTPLATE = register("grass_chestplate", class_1792::new, FoliageChestplateItems.grassProperties());
    public static final class_1792 WOOD_CHESTPLATE = register("wood_chestplate", class_1792::new, FoliageChestplateItems.woodProperties());

    public static final class_1792 MOLE_WORM_SPAWN_EGG = register("mole_worm_spawn_egg", s -> new class_1826(ModEntities.MOLE_WORM, s), new class_1792.class_1793());

    /**
     * Butter does not go through dsFood: it is a ButterFoodItem with its own constructor values,
     * built on 3 nutrition.
     */
    public static final class_1792 BUTTER = register("butter", s -> new ButterFoodItem(s, 5.0f, 0.0f, false), food(3));
    /**
     * Arguments are nutrition, health change, sanity change and the monster-food flag. Monster
     * meat gives 3 hunger points, takes 3 half hearts and 15 sanity, which FoodTest checks as
     * health falling from 13 to 10.
     */
    public static final class_1792 MONSTER_MEAT = dsFood("monster_meat", 3, -3.0f, -15.0f, true);
    public static final class_1792 COOKED_MONSTER_MEAT = dsFood("cooked_monster_meat", 3, -1.0f, -10.0f, true);
    public static final class_1792 MONSTER_MEAT_JERKY = dsFood("monster_meat_jerky", 3, -1.0f, -5.0f, true);
    /**
     * Butterfly wings carry only a health amount, 1.0, through HealthFoodItem, on 1 nutrition.
     */
    public static final class_1792 BUTTERFLY_WINGS = register("butterfly_wings", s -> new HealthFoodItem(s, 1.0f), food(1));
    public static final class_1792 BERRIES = dsFood("berries", 1, 0.0f, 0.0f, false);
    public static final class_1792 COOKED_BERRIES = dsFood("cooked_berries", 2, 0.0f, 0.0f, false);
    public static final class_1792 MEAT_SMALL = dsFood("meat_small", 2, 0.0f, -10.0f, false);
    public static final class_1792 MEAT_SMALL_JERKY = dsFood("meat_small_jerky", 2, 1.0f, 10.0f, false);
    public static final class_1792 COOKED_MEAT_SMALL = dsFood("cooked_meat_small", 2, 0.0f, 0.0f, false);
    public static final class_1792 MEAT = dsFood("meat", 3, 0.0f, -10.0f, false);
    public static final class_1792 MEAT_COOKED = dsFood("meat_cooked", 3, 1.0f, 0.0f, false);
    /**
     * Meat jerky gives 3 health and 15 sanity, where raw meat costs 10 sanity; FoodTest sees 10
     * health become 13 and 100 sanity become 115.
     */
    public static final class_1792 MEAT_JERKY = dsFood("meat_jerky", 3, 3.0f, 15.0f, false);
    public static final class_1792 PETALS = dsFood("petals", 1, 1.0f, 0.0f, false);
    public static final class_1792 EVIL_PETALS = dsFood("evil_petals", 1, 0.0f, -5.0f, false);
    public static final class_1792 SPOILED_FOOD = dsFood("spoiled_food", 1, 0.0f, 0.0f, false);

    private ModItems() {
    }

    /**
     * Saturation is 0.6 of nutrition, so 3 gives 1.8 and 1 gives 0.6; FoodTest expects exactly 3
     * and 1.8 from fresh meat.
     */
    private static class_1792.class_1793 food(int nutrition) {
        return new class_1792.class_1793().method_19265(new class_4174(nutrition, nutrition * 0.6f, false));
    }

    private static class_1792 dsFood(String name, int nutrition, float healthMod, float sanityMod, boolean isMonsterFood) {
        return register(name, s -> new DsFoodItem(s, healthMod, sanityMod, isMonsterFood), food(nutrition));
    }

    private static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        class_2960 id = class_2960.method_60655("selnero", name);
        // The key is set on the settings before the factory runs, since the item is built from
        // those settings; the same id is then used for the registry entry, so key and entry agree.
        class_1792 item = factory.apply(settings.method_63686(class_5321.method_29179(class_7924.field_41197, id)));
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }

    /** Loads the class so the static fields get registered. */
    public static void registerItems() {
    }

    /** Share of a hit that a foliage chestplate takes as durability; negative for any other stack. */
    public static float foliageArmorDamageFraction(class_1799 stack) {
        // The two shares for each chestplate add to one: grass puts 0.6 on the armor and 0.4 on
        // the wearer, wood 0.8 and 0.2. A 10-point hit on wood would split into 8 and 2.
        if (stack.method_31574(GRASS_CHESTPLATE)) return 0.6f;
        if (stack.method_31574(WOOD_CHESTPLATE)) return 0.8f;
        // The -1 result is what isFoliageChestplate tests for.
        return -1.0f;
    }

    /** Share of a hit that reaches the wearer of a foliage chestplate; negative for any other stack. */
    public static float foliagePlayerDamageFraction(class_1799 stack) {
        if (stack.method_31574(GRASS_CHESTPLATE)) return 0.4f;
        if (stack.method_31574(WOOD_CHESTPLATE)) return 0.2f;
        return -1.0f;
    }

    public static boolean isFoliageChestplate(class_1799 stack) {
        // Rests on both lookups naming the same two items; a new foliage chestplate needs an entry
        // in both methods.
        return foliageArmorDamageFraction(stack) >= 0.0f;
    }
}
