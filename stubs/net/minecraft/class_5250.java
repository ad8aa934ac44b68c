// Stand-in for Minecraft's MutableText: a translation key or a literal string, the texts appended to it and a colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class class_5250 implements class_2561 {
	private final String key;
	private final String literal;
	private final List<class_2561> siblings = new ArrayList<>();
	private Integer color;

	public class_5250(String key) {
		this(key, null);
	}

	class_5250(String key, String literal) {
		this.key = key;
		this.literal = literal;
	}

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	/** A text colour is RGB; the alpha byte is dropped. */
	public class_5250 method_54663(int color) {
		this.color = color & 0xFFFFFF;
		return this;
	}

	/** The translation key, or null for a literal text. */
	public String key() {
		return key;
	}

	/** The colour set on this text, or null when it has none of its own. */
	public Integer color() {
		return color;
	}

	/** No language is loaded, so a translatable text reads as its key. */
	@Override
	public String string() {
		StringBuilder string = new StringBuilder(key != null ? key : literal);
		siblings.forEach(sibling -> string.append(sibling.string()));
		return string.toString();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_5250 text && Objects.equals(key, text.key) && Objects.equals(literal, text.literal)
				&& siblings.equals(text.siblings) && Objects.equals(color, text.color);
	}

	@Override
	public int hashCode() {
		return Objects.hash(key, literal, siblings, color);
	}

	@Override
	public String toString() {
		return string();
	}
}
