package com.selnero.equipmentwear;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1304;
import net.minecraft.class_1792;

import org.jetbrains.annotations.Nullable;

/**
 * Central registry for equipment items that wear out over time and
 * break after a fixed duration of being worn.
 *
 * <p>Each registration binds a {@link class_1792} to a
 * {@link WearConfig} carrying the relevant equipment slot and the
 * maximum number of <em>wear ticks</em> the item can survive (one per
 * server tick the item is equipped).</p>
 */
public final class EquipmentWearRegistry {

    /**
     * Keyed by item instance. Registering the same item again replaces its earlier config.
     */
    private static final Map<class_1792, WearConfig> ENTRIES = new HashMap<>();

    private EquipmentWearRegistry() {}

    /**
     * Immutable per-item wear configuration.
     *
     * @param slot           equipment slot the item occupies (HEAD, CHEST, etc.)
     * @param maxWearTicks   number of equipped server ticks
     *                       before the item is destroyed
     */
    public record WearConfig(class_1304 slot, int maxWearTicks) {}

    /** Registers {@code item} to wear at {@code maxWearTicks} while held in {@code slot}. */
    public static void register(class_1792 item, class_1304 slot, int maxWearTicks) {
        // maxWearTicks is not checked here. At 0 or below, the tick handler never advances the
        // counter and barWidth returns 0.
        ENTRIES.put(item, new WearConfig(slot, maxWearTicks));
    }

    public static boolean wearsOn(class_1792 item) {
        return ENTRIES.containsKey(item);
    }

    /**
     * Null for any item that was never registered.
     */
    @Nullable
    public static WearConfig get(class_1792 item) {
        return ENTRIES.get(item);
    }
}
