/*
 * A second waxed berry bush that keeps all of WaxedBerryBushBlock's behavior. It differs only in
 * its own codec and in getSelfDrop returning BERRY_BUSH_2_WAXED.
 */
package com.selnero.block.custom;

import com.selnero.block.ModBlocks;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class WaxedBerryBush2Block extends WaxedBerryBushBlock {
	public static final MapCodec<WaxedBerryBush2Block> CODEC = class_2248.method_54094(WaxedBerryBush2Block::new);

	public WaxedBerryBush2Block(class_4970.class_2251 properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends class_2248> method_53969() {
		return CODEC;
	}

	@Override
	protected class_2248 getSelfDrop() {
		return ModBlocks.BERRY_BUSH_2_WAXED;
	}
}
