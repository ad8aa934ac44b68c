/*
 * Defines a wearable item with no behaviour beyond its base class. createProperties takes the
 * caller's properties and sets stack size 1, enchantability 15 and an equippable component for the
 * field_6169 slot that uses FLOWER_HAT_ASSET as its equipment asset. The PlayerSounds pickup sound
 * fills both sound positions of the component, and the builder calls change and return the object
 * passed in.
 */
package com.selnero.item.custom;

import com.selnero.item.ModArmorMaterials;
import com.selnero.sound.PlayerSounds;

import java.util.Optional;

import net.minecraft.class_10192;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_3414;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

public class FlowerHatItem extends class_1792 {
    public FlowerHatItem(class_1792.class_1793 properties) {
        super(properties);
    }

    public static class_1792.class_1793 createProperties(class_1792.class_1793 baseProperties) {
        class_6880<class_3414> equipSound = class_7923.field_41172.method_47983(PlayerSounds.PICKUP_ITEM); 

        class_10192 eq = new class_10192(
                class_1304.field_6169,
                equipSound,
                Optional.of(ModArmorMaterials.FLOWER_HAT_ASSET),
                Optional.empty(),
                Optional.empty(),

                true,
                true,
                false,
                false,
                false,
                equipSound
        );

        return baseProperties
            .method_7889(1)
            .method_61649(15)
            .method_57349(class_9334.field_54196, eq);
    }
}
