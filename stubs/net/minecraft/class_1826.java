// Stand-in for Minecraft's SpawnEggItem: used on a block face, it spawns its entity in the cell beside it.
package net.minecraft;

public class class_1826 extends class_1792 {
	private final class_1299<? extends class_1308> type;

	public class_1826(class_1299<? extends class_1308> type, class_1792.class_1793 settings) {
		super(settings);
		this.type = type;
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1937 level = context.method_8045();
		class_1308 mob = type.method_5883(level);
		mob.method_33574(class_243.method_24955(context.method_8037().method_10093(context.method_8038())));
		level.method_8649(mob);
		if (!context.method_8036().method_68878()) {
			context.method_8041().method_7934(1);
		}
		return class_1269.field_5812;
	}
}
