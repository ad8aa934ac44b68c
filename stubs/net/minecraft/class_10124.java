// Stand-in for Minecraft's ConsumableComponent: finishing a use applies the stack's food and uses one item.
package net.minecraft;

public record class_10124(float consumeSeconds) {
	public class_1799 method_62824(class_1937 world, class_1309 user, class_1799 stack) {
		class_4174 food = stack.method_58695(class_9334.field_50075, null);
		if (food != null) {
			food.method_62831(world, user, stack, this);
		}
		if (!(user instanceof class_1657 player && player.method_31549().field_7477)) {
			stack.method_7934(1);
		}
		return stack;
	}
}
