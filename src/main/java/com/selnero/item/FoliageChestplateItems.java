/*
 * Builds item properties for chestplates: grassProperties and woodProperties each pass an
 * equipment asset, a durability (21 or 109) and a repair tag from ModArmorMaterials to
 * chestplateProperties. That method adds an equippable component for the field_6174 slot,
 * enchantability 15 and the repair tag. Every call builds a new properties object.
 */
package com.selnero.item;

import com.selnero.sound.PlayerSounds;

import java.util.Optional;

import net.minecraft.class_10192;
import net.minecraft.class_10394;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

/** Item properties for the foliage chestplates. */
public final class FoliageChestplateItems {

	private FoliageChestplateItems() {}

	/** Grass armor chestplate. */
	public static class_1792.class_1793 grassProperties() {
		return chestplateProperties(
				ModArmorMaterials.GRASS_ARMOR_ASSET,
				21,
				ModArmorMaterials.REPAIRS_GRASS_ARMOR);
	}

	/** Wood armor chestplate. */
	public static class_1792.class_1793 woodProperties() {
		return chestplateProperties(
				ModArmorMaterials.WOOD_ARMOR_ASSET,
				109,
				ModArmorMaterials.REPAIRS_WOOD_ARMOR);
	}

	private static class_1792.class_1793 chestplateProperties(
			class_5321<class_10394> equipmentAsset,
			int durability,
			class_6862<class_1792> repairTag) {
		// The PlayerSounds pickup sound is looked up in the sound registry and passed as both the
		// first and the last sound argument of the equippable component.
		class_6880<class_3414> equipSound = class_7923.field_41172.method_47983(PlayerSounds.PICKUP_ITEM);
		class_10192 equippable = new class_10192(
				class_1304.field_6174,
				equipSound,
				Optional.of(equipmentAsset),
				Optional.empty(),
				Optional.empty(),
				true,
				true,
				false,
				false,
				false,
				equipSound
		);
		return new class_1792.class_1793()
				.method_7895(durability)
				.method_61649(15)
				.method_61647(repairTag)
				.method_57349(class_9334.field_54196, equippable);
	}
}
