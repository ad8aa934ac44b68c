package com.selnero.entity.component;

import net.minecraft.class_1297;

// Implemented by entities that produce a sanity aura.
public interface SanityAuraProvider<T extends class_1297> {

    SanityAura<T> getSanityAura();
}
