// Stand-in for Minecraft's block tags.
package net.minecraft;

public final class class_3481 {
	public static final class_6862<class_2248> field_55617 = of("sword_instantly_mines");
	public static final class_6862<class_2248> field_44469 = of("sword_efficient");
	public static final class_6862<class_2248> field_49927 = of("incorrect_for_wooden_tool");
	public static final class_6862<class_2248> field_49926 = of("incorrect_for_gold_tool");

	private class_3481() {
	}

	private static class_6862<class_2248> of(String path) {
		return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", path));
	}
}
