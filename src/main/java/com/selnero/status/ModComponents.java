package com.selnero.status;

import com.selnero.crafting.KnowledgeComponents;
import com.selnero.status.sanity.SanityComponents;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

/**
 * Per-player components, attached to the player: created on first access, the same object on every
 * later call, saved and loaded with the player and kept through death.
 */
public final class ModComponents {
    public static final ComponentKey<SanityComponents> SANITY = new ComponentKey<>(AttachmentRegistry.create(
            class_2960.method_60655("selnero", "sanity"),
            builder -> builder.initializer(SanityComponents::new).persistent(SanityComponents.CODEC).copyOnDeath()));
    public static final ComponentKey<KnowledgeComponents> KNOWLEDGE = new ComponentKey<>(AttachmentRegistry.create(
            class_2960.method_60655("selnero", "knowledge"),
            builder -> builder.initializer(KnowledgeComponents::new).persistent(KnowledgeComponents.CODEC).copyOnDeath()));

    private ModComponents() {
    }

    public record ComponentKey<C>(AttachmentType<C> type) {
        public C get(class_1657 player) {
            return player.getAttachedOrCreate(type);
        }
    }
}
