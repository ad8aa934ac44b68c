// Stand-in for Minecraft's ItemStack: an item, a count and its components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;

import com.mojang.serialization.Codec;

import org.apache.commons.lang3.function.TriConsumer;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
	/** Saves a stack as a copy of itself. */
	public static final Codec<class_1799> field_24671 = Codec.of(class_1799::method_7972, encoded -> ((class_1799) encoded).method_7972());
	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components;

	public class_1799(class_1935 item, int count) {
		this(item.method_8389(), count, item.method_8389().components);
	}

	private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
		this.item = item;
		this.count = count;
		this.components = new HashMap<>(components);
	}

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public static boolean method_31577(class_1799 stack, class_1799 other) {
		if (!stack.method_31574(other.method_7909())) {
			return false;
		}
		return stack.method_7960() && other.method_7960() || Objects.equals(stack.components, other.components);
	}

	public boolean method_7960() {
		return item == class_1802.field_8162 || count <= 0;
	}

	public class_1792 method_7909() {
		return method_7960() ? class_1802.field_8162 : item;
	}

	public boolean method_31574(class_1792 other) {
		return method_7909() == other;
	}

	public int method_7947() {
		return method_7960() ? 0 : count;
	}

	public void method_7939(int count) {
		this.count = count;
	}

	public void method_7933(int amount) {
		count += amount;
	}

	public void method_7934(int amount) {
		count -= amount;
	}

	public int method_7914() {
		// Falls back to 64 here; Minecraft's stack falls back to 1.
		return method_58695(class_9334.field_50071, 64);
	}

	public boolean method_7963() {
		// An unbreakable component does not stop damage here, as it does in Minecraft.
		return components.containsKey(class_9334.field_50072) && components.containsKey(class_9334.field_49629);
	}

	public int method_7919() {
		return method_58695(class_9334.field_49629, 0);
	}

	/** The item bar shows while a damageable stack has taken damage. */
	public boolean method_31578() {
		return method_7963() && method_7919() > 0;
	}

	/** The bar's filled width: 13 undamaged, down to 0 as the stack nears breaking. */
	public int method_31579() {
		return class_3532.method_15340(Math.round(13.0f * barFraction()), 0, 13);
	}

	/** The bar's colour: green undamaged, through yellow, to red. */
	public int method_31580() {
		return class_3532.method_15369(barFraction() / 3.0f, 1.0f, 1.0f);
	}

	/** The share of the stack's durability left, 0 for a stack that can't be damaged. */
	private float barFraction() {
		int maxDamage = method_58695(class_9334.field_50072, 0);
		return maxDamage > 0 ? Math.max(0.0f, (float) (maxDamage - method_7919()) / maxDamage) : 0.0f;
	}

	/** The item's name: the translatable key {@code item.<namespace>.<path>} of its id in the item registry. */
	public class_2561 method_7964() {
		class_1792 shown = method_7909();
		class_2960 id = class_7923.field_41178.entries().entrySet().stream()
				.filter(entry -> entry.getValue() == shown)
				.map(Map.Entry::getKey)
				.findFirst()
				.orElseThrow(() -> new IllegalStateException("Item not in the item registry"));
		// Ignores any custom name component, which Minecraft's stack would show instead.
		return class_2561.method_43471("item." + id.namespace() + "." + id.path());
	}

	public void method_7970(int amount, class_1309 entity, class_1304 slot) {
		if (!method_7963() || entity instanceof class_1657 player && player.method_31549().field_7477) {
			return;
		}
		// No enchantment lowers the damage here and it is not clamped to the maximum, unlike in
		// Minecraft.
		int damage = method_7919() + amount;
		method_57379(class_9334.field_49629, damage);
		if (damage >= method_58695(class_9334.field_50072, 0)) {
			class_1792 broken = method_7909();
			method_7934(1);
			entity.method_20235(broken, slot);
		}
	}

	public void method_71012(int amount, class_1309 entity, class_1268 hand) {
		method_7970(amount, entity, hand.slot());
	}

	public class_1799 method_46651(int count) {
		// Copies even an empty stack, where Minecraft gives back its shared empty stack.
		return new class_1799(item, count, components);
	}

	public class_1799 method_7971(int amount) {
		class_1799 split = method_46651(Math.min(amount, method_7947()));
		method_7934(split.method_7947());
		return split;
	}

	public class_1799 method_7972() {
		return method_7960() ? field_8037 : method_46651(count);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58695(class_9331<? extends T> type, T fallback) {
		return (T) components.getOrDefault(type, fallback);
	}

	public boolean method_57826(class_9331<?> type) {
		return components.containsKey(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58694(class_9331<? extends T> type) {
		return (T) components.get(type);
	}

	public boolean method_31573(class_6862<class_1792> tag) {
		return standin.Tags.contains(tag, method_7909());
	}

	/** True when the stack's tool has a rule, correct for drops, that covers the block. */
	public boolean method_7951(class_2680 state) {
		class_9424 tool = method_58694(class_9334.field_50077);
		// Minecraft lets the first rule that covers the block and sets this flag decide, so an
		// earlier false wins there; here any true rule is enough.
		return tool != null && tool.rules().stream().anyMatch(rule -> rule.correctForDrops() && rule.blocks().contains(state.method_26204()));
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<T> type, T value) {
		return (T) components.put(type, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57381(class_9331<? extends T> type) {
		return (T) components.remove(type);
	}

	public class_9323 method_57353() {
		return new class_9323(components);
	}

	public void method_57354(class_1304 slot, BiConsumer<class_6880<class_1320>, class_1322> consumer) {
		// Gives only the stack's own modifiers, where Minecraft also adds those of its
		// enchantments.
		for (class_9285.Entry entry : method_58695(class_9334.field_49636, class_9285.DEFAULT).modifiers()) {
			if (entry.slot().method_57286(slot)) {
				consumer.accept(entry.attribute(), entry.modifier());
			}
		}
	}

	public void method_60617(class_9274 slot, TriConsumer<class_6880<class_1320>, class_1322, class_9285.class_11193> consumer) {
		for (class_9285.Entry entry : method_58695(class_9334.field_49636, class_9285.DEFAULT).modifiers()) {
			if (entry.slot() == slot) {
				consumer.accept(entry.attribute(), entry.modifier(), class_9285.class_11193.method_70729());
			}
		}
	}

	public class_1799 method_7910(class_1937 world, class_1309 user) {
		return item.method_7861(this, world, user);
	}

	public class_1269 method_7981(class_1838 context) {
		// Goes straight to the item; Minecraft first refuses a player who may not change the
		// world, and counts the use in the player's stats.
		return item.method_7884(context);
	}
}
