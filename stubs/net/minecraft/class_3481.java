// Stand-in for Minecraft's block tags; the game's own tags that the stand-in needs hold its own blocks.
package net.minecraft;

import java.util.Map;
import java.util.Set;

public final class class_3481 {
	public static final class_6862<class_2248> field_55617 = of("sword_instantly_mines");
	public static final class_6862<class_2248> field_44469 = of("sword_efficient");
	public static final class_6862<class_2248> field_49927 = of("incorrect_for_wooden_tool");
	public static final class_6862<class_2248> field_49926 = of("incorrect_for_gold_tool");
	public static final class_6862<class_2248> field_15495 = of("doors");
	public static final class_6862<class_2248> field_52288 = of("mob_interactable_doors");
	public static final class_6862<class_2248> field_33713 = of("mineable/axe");
	public static final class_6862<class_2248> field_15475 = of("logs");
	public static final class_6862<class_2248> field_33715 = of("mineable/pickaxe");

	private class_3481() {
	}

	private static class_6862<class_2248> of(String path) {
		return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", path));
	}

	/** The members of a game tag that no data file defines. */
	public static Set<class_2248> builtIn(class_6862<?> tag) {
		// Each tag holds at most one block here, and the sword and incorrect-for-tool tags none,
		// whereas the game's data fills them with many.
		return Map.<class_6862<?>, Set<class_2248>>of(
				field_15495, Set.of(class_2246.field_10149),
				field_52288, Set.of(class_2246.field_10149),
				field_33713, Set.of(class_2246.field_10431),
				field_15475, Set.of(class_2246.field_10431),
				field_33715, Set.of(class_2246.field_10340)).getOrDefault(tag, Set.of());
	}
}
