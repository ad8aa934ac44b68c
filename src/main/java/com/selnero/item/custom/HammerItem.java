/*
 * Defines an item type that adds no behaviour beyond its base class.
 */
package com.selnero.item.custom;

import net.minecraft.class_1792;

public class HammerItem extends class_1792 {
	public HammerItem(class_1792.class_1793 properties) {
		super(properties);
	}
}
