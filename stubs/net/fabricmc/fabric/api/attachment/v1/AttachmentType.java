// Stand-in for Fabric API's attachment type.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.class_2960;

/**
 * Fabric API's AttachmentType is an interface; this stub is a plain record.
 */
public record AttachmentType<A>(class_2960 identifier, Supplier<A> initializer, Codec<A> persistenceCodec, boolean copyOnDeath) {
}
