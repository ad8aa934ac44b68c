package com.selnero.item;

import net.minecraft.class_10191;
import net.minecraft.class_10394;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Equipment asset keys and repair tags for the mod's wearables.
 */
public final class ModArmorMaterials {

	/**
	 * Holds only constants. Each asset id must match an equipment asset file in the selnero
	 * namespace, and each repair tag must match an item tag file there. Renaming a string without
	 * renaming its file leaves the item without a model or without repair items.
	 */
	private ModArmorMaterials() {}

	/** Grass armor equipment asset. */
	public static final class_5321<class_10394> GRASS_ARMOR_ASSET = class_5321.method_29179(
			class_10191.field_55214,
			class_2960.method_60655("selnero", "grass_armor")
	);

	/** Wood armor equipment asset. */
	public static final class_5321<class_10394> WOOD_ARMOR_ASSET = class_5321.method_29179(
			class_10191.field_55214,
			class_2960.method_60655("selnero", "wood_armor")
	);

	/** Flower Hat equipment asset. */
	public static final class_5321<class_10394> FLOWER_HAT_ASSET = class_5321.method_29179(
			class_10191.field_55214,
			class_2960.method_60655("selnero", "flower_hat")
	);

	/** Straw Hat equipment asset. */
	public static final class_5321<class_10394> STRAW_HAT_ASSET = class_5321.method_29179(
			class_10191.field_55214,
			class_2960.method_60655("selnero", "straw_hat")
	);

	/** Items that repair grass armor. */
	public static final class_6862<class_1792> REPAIRS_GRASS_ARMOR = class_6862.method_40092(
			class_7924.field_41197,
			class_2960.method_60655("selnero", "repairs_grass_armor")
	);

	/** Items that repair wood armor. */
	public static final class_6862<class_1792> REPAIRS_WOOD_ARMOR = class_6862.method_40092(
			class_7924.field_41197,
			class_2960.method_60655("selnero", "repairs_wood_armor")
	);
}
