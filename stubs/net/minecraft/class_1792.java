// Stand-in for Minecraft's Item: default components from its settings, and the hooks the game calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
	public static final class_2960 field_8006 = class_2960.method_60655("minecraft", "base_attack_damage");
	public static final class_2960 field_8001 = class_2960.method_60655("minecraft", "base_attack_speed");
	final Map<class_9331<?>, Object> components;

	public class_1792(class_1793 settings) {
		// Takes only the settings' components, where Minecraft adds defaults such as a max stack
		// size of 64 to every item.
		this.components = Map.copyOf(settings.components);
	}

	@Override
	public class_1792 method_8389() {
		return this;
	}

	public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
	}

	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		class_10124 consumable = stack.method_58695(class_9334.field_53964, null);
		return consumable != null ? consumable.method_62824(world, user, stack) : stack;
	}

	public class_1269 method_7884(class_1838 context) {
		return class_1269.field_5811;
	}

	public boolean allowComponentsUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) {
		return true;
	}

	public static class class_1793 {
		private final Map<class_9331<?>, Object> components = new HashMap<>();

		public <T> class_1793 method_57349(class_9331<T> type, T value) {
			components.put(type, value);
			return this;
		}

		public class_1793 method_63686(class_5321<class_1792> key) {
			// Ignores the key, where Minecraft keeps it for the item's id and name.
			return this;
		}

		public class_1793 method_7889(int maxCount) {
			return method_57349(class_9334.field_50071, maxCount);
		}

		public class_1793 method_7895(int maxDamage) {
			return method_57349(class_9334.field_50072, maxDamage).method_57349(class_9334.field_49629, 0).method_7889(1);
		}

		public class_1793 method_61649(int enchantability) {
			return method_57349(class_9334.field_54197, enchantability);
		}

		public class_1793 method_61647(class_6862<class_1792> repairItems) {
			return method_57349(class_9334.field_54198, repairItems);
		}

		public class_1793 method_57348(class_9285 modifiers) {
			return method_57349(class_9334.field_49636, modifiers);
		}

		public class_1793 method_19265(class_4174 food) {
			return method_57349(class_9334.field_50075, food).method_57349(class_9334.field_53964, new class_10124(1.6f));
		}
	}
}
