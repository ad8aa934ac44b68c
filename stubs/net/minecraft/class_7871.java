// Stand-in for Minecraft's RegistryEntryLookup.
package net.minecraft;

import java.util.List;

public class class_7871<T> {
	public class_6885<T> method_46735(class_6862<T> tag) {
		return new class_6885<>(List.of(), tag);
	}
}
