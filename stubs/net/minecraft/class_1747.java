// Stand-in for Minecraft's BlockItem: used on a block face, it places its block in the cell beside it.
package net.minecraft;

public class class_1747 extends class_1792 {
	private final class_2248 block;

	public class_1747(class_2248 block, class_1792.class_1793 settings) {
		super(settings);
		this.block = block;
		block.item = this;
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1937 level = context.method_8045();
		class_2338 pos = level.method_8320(context.method_8037()).method_45474() ? context.method_8037() : context.method_8037().method_10093(context.method_8038());
		class_2680 state = level.method_8320(pos).method_45474() ? block.method_9605(new class_1750(context.method_8036(), context.hand(), pos, context.method_8038())) : null;
		// Checks only the block's own rule, where Minecraft also refuses a spot that an entity is
		// in the way of.
		if (state == null || !block.method_9558(state, level, pos)) {
			return class_1269.field_5811;
		}
		level.method_8652(pos, state, 11);
		class_1799 stack = context.method_8041();
		block.method_9567(level, pos, state, context.method_8036(), stack);
		if (!context.method_8036().method_68878()) {
			stack.method_7934(1);
		}
		return class_1269.field_5812;
	}
}
