// Stand-in for Minecraft's RegistryEntryList: a direct list of entries, or the entries of a tag.
package net.minecraft;

import java.util.List;

public record class_6885<T>(List<class_6880<T>> entries, class_6862<T> tag) {
	public boolean contains(T value) {
		return entries.stream().anyMatch(entry -> entry.comp_349() == value) || tag != null && standin.Tags.contains(tag, value);
	}

	@SafeVarargs
	public static <T> class_6885<T> method_40246(class_6880<T>... entries) {
		return new class_6885<>(List.of(entries), null);
	}
}
