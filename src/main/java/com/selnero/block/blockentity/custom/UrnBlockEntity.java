/*
 * Keeps one stored stack in item, plus an optional lootTable key and lootTableSeed. Saving writes
 * item under "item" only when method_54872 returns false and item is not empty. Loading reads it
 * back only when method_54871 returns false. Every slot accessor calls method_54873(null) before
 * it touches item. Client sync goes through method_38585 and method_58692.
 */
package com.selnero.block.blockentity.custom;

import com.selnero.block.blockentity.ModBlockEntities;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1264;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_8181;
import net.minecraft.class_8934;

import org.jetbrains.annotations.Nullable;

public class UrnBlockEntity extends class_2586 implements class_8934, class_8181.class_9210 {
	private class_1799 item = class_1799.field_8037;
	@Nullable
	protected class_5321<class_52> lootTable;
	protected long lootTableSeed;

	public UrnBlockEntity(class_2338 pos, class_2680 state) {
		super(ModBlockEntities.URN_BLOCK_ENTITY, pos, state);
	}

	@Override
	public boolean method_5437(int slot, class_1799 stack) {
		// Rejects every slot and stack, whatever is passed in.
		return false;
	}

	@Override
	protected void method_11007(class_11372 valueOutput) {
		super.method_11007(valueOutput);
		if (!this.method_54872(valueOutput) && !this.item.method_7960()) {
			valueOutput.method_71468("item", class_1799.field_24671, this.item);
		}
	}

	@Override
	protected void method_11014(class_11368 valueInput) {
		super.method_11014(valueInput);
		if (!this.method_54871(valueInput)) {
			// A missing or unreadable "item" entry falls back to field_8037 through orElse.
			this.item = valueInput.method_71426("item", class_1799.field_24671).orElse(class_1799.field_8037);
		} else {
			// Clears item so a value from an earlier load cannot remain once method_54871 takes
			// over.
			this.item = class_1799.field_8037;
		}
	}

	@Override
	public void method_66473(class_2338 pos, class_2680 oldState) {
		// Runs when the block is replaced, not when its chunk unloads. Drops only when a level is
		// present and method_8608 is false, at the block's horizontal centre and base height,
		// before super runs.
		if (this.field_11863 != null && !this.field_11863.method_8608()) {
			// Runs method_54873(null) in the same order the accessors below use, before
			// method_54099 is read.
			this.method_54873(null);
			class_1799 stack = this.method_54099();
			if (!stack.method_7960()) {
				class_1264.method_5449(this.field_11863, this.field_11867.method_10263() + 0.5, this.field_11867.method_10264(), this.field_11867.method_10260() + 0.5, stack);
			}
		}

		super.method_66473(pos, oldState);
	}

	@Nullable
	@Override
	public class_5321<class_52> method_54869() {
		return this.lootTable;
	}

	@Override
	public void method_11285(@Nullable class_5321<class_52> lootTable) {
		this.lootTable = lootTable;
	}

	@Override
	public long method_54870() {
		return this.lootTableSeed;
	}

	@Override
	public void method_54866(long seed) {
		this.lootTableSeed = seed;
	}

	@Override
	public class_1799 method_54079() {
		this.method_54873(null);
		// Returns the live item rather than a copy, so a caller that changes it changes this
		// entity's contents.
		return this.item;
	}

	@Override
	public class_1799 method_54078(int amount) {
		this.method_54873(null);
		class_1799 out = this.item.method_7971(amount);
		// After method_7971 takes up to amount from item, an emptied item is replaced by
		// field_8037.
		if (this.item.method_7960()) {
			this.item = class_1799.field_8037;
		}

		this.method_5431();
		return out;
	}

	@Override
	public void method_54077(class_1799 stack) {
		this.method_54873(null);
		// Stores the passed stack object itself, with no copy.
		this.item = stack;
		this.method_5431();
	}

	@Override
	public class_2586 method_54080() {
		return this;
	}

	public class_2622 getUpdatePacket() {
		// Has no @Override and is reached through method_38235 below.
		return class_2622.method_38585(this);
	}

	@Override
	public class_2487 method_16887(class_7225.class_7874 registries) {
		return this.method_58692(registries);
	}

	@Override
	public class_2596 method_38235() {
		return this.getUpdatePacket();
	}
}
