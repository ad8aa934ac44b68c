package com.selnero.status;

import com.selnero.crafting.KnowledgeComponents;
import com.selnero.status.sanity.SanityComponents;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import net.minecraft.class_1657;

/**
 * Per-player components. Each player gets its own instance on first access, and the same one on
 * every later call.
 */
public final class ModComponents {
    public static final ComponentKey<SanityComponents> SANITY = new ComponentKey<>(SanityComponents::new);
    public static final ComponentKey<KnowledgeComponents> KNOWLEDGE = new ComponentKey<>(KnowledgeComponents::new);

    private ModComponents() {
    }

    public static final class ComponentKey<C> {
        private final Map<class_1657, C> values = new WeakHashMap<>();
        private final Supplier<C> factory;

        private ComponentKey(Supplier<C> factory) {
            this.factory = factory;
        }

        public C get(class_1657 player) {
            return values.computeIfAbsent(player, p -> factory.get());
        }
    }
}
