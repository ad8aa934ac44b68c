// Stand-in for Minecraft's BlockEntityType: how to make the block entity, and for which blocks.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;

public class class_2591<T extends class_2586> {
	private final BiFunction<class_2338, class_2680, ? extends T> factory;
	public static final class_2591<class_2587> field_11910 = new class_2591<>((pos, state) -> new class_2587(pos, state, class_1767.field_7964), Set.of(class_2246.field_10069));
	private final Set<class_2248> blocks;

	public class_2591(BiFunction<class_2338, class_2680, ? extends T> factory, Set<class_2248> blocks) {
		this.factory = factory;
		this.blocks = new HashSet<>(blocks);
	}

	/** Fabric API's addition: lets the type's block entity stand in another block too. */
	public void addSupportedBlock(class_2248 block) {
		blocks.add(block);
	}

	public T create(class_2338 pos, class_2680 state) {
		return factory.apply(pos, state);
	}

	public boolean supports(class_2680 state) {
		return blocks.contains(state.method_26204());
	}
}
