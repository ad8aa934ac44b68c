package com.selnero.entity.component;

import java.util.function.ToDoubleBiFunction;

import net.minecraft.class_1297;

// Sanity aura of an entity source: a per-second sanity delta computed from the owner and the observer
public class SanityAura<T extends class_1297> {
    private final T owner;
    private ToDoubleBiFunction<T, class_1297> auraFn = (owner, observer) -> 0.0;

    public SanityAura(T owner) {
        this.owner = owner;
    }

    public void setAuraFn(ToDoubleBiFunction<T, class_1297> auraFn) {
        this.auraFn = auraFn;
    }

    public double getAura(class_1297 observer) {
        return auraFn.applyAsDouble(owner, observer);
    }
}
