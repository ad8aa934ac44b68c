// Stand-in for Minecraft's HungerManager.
package net.minecraft;

public class class_1702 {
	private int foodLevel = 20;
	private float saturationLevel = 5.0f;

	public void method_7579(class_4174 food) {
		// Unlike Minecraft, sums aren't floored at zero here.
		foodLevel = Math.min(20, foodLevel + food.comp_2491());
		saturationLevel = Math.min(foodLevel, saturationLevel + food.comp_2492());
	}

	public int method_7586() {
		return foodLevel;
	}

	public float method_7589() {
		return saturationLevel;
	}

	public void method_7580(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void method_7581(float saturationLevel) {
		this.saturationLevel = saturationLevel;
	}
}
