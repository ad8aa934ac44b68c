/*
 * Defines two tool materials with 95 and 300 durability and speeds of 4.5 and 7.5, each repaired
 * by its matching ModItemTags tag.
 */
package com.selnero.item.custom;

import com.selnero.item.ModItemTags;

import net.minecraft.class_3481;
import net.minecraft.class_9886;

public class ModsToolMaterial {

	public static final class_9886 FLINT_MATERIAL = new class_9886(
			class_3481.field_49927,
			95,
			4.5f,
			0.0f,
			5,
			ModItemTags.FLINT_TOOL_MATERIALS);

	public static final class_9886 RAW_GOLDEN_MATERIAL = new class_9886(
			class_3481.field_49926,
			300,
			7.5f,
			2.5f,
			25,
			ModItemTags.RAW_GOLDEN_TOOL_MATERIALS);
}
