// Stand-in for Minecraft's Brain. SKELETON: the brain helper replaces this file.
package net.minecraft;

import java.util.List;

import com.mojang.serialization.Dynamic;

public class class_4095<E extends class_1309> {
	public static <E extends class_1309> class_5303<E> method_28311(List<?> memoryTypes, List<?> sensorTypes) {
		return new class_5303<>();
	}

	public void method_19542(class_3218 level, E entity) {
	}

	public static final class class_5303<E extends class_1309> {
		public class_4095<E> method_28335(Dynamic<?> dynamic) {
			return new class_4095<>();
		}
	}
}
