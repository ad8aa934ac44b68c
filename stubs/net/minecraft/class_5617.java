// Stand-in for Minecraft's EntityRendererFactory and its context.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
	class_897<T, ?> create(class_5618 context);

	class class_5618 {
		private final class_10442 itemModels = new class_10442();

		public class_10442 method_65567() {
			return itemModels;
		}
	}
}
