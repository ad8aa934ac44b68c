// Stand-in for Fabric API's data attachment registry.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Consumer;
import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.class_2960;

public final class AttachmentRegistry {
	private AttachmentRegistry() {
	}

	/**
	 * The type is only built here and not recorded under its id, unlike Fabric, which registers
	 * it.
	 */
	public static <A> AttachmentType<A> create(class_2960 id, Consumer<Builder<A>> setup) {
		Builder<A> builder = new Builder<>();
		setup.accept(builder);
		return new AttachmentType<>(id, builder.initializer, builder.codec, builder.copyOnDeath);
	}

	public static final class Builder<A> {
		private Supplier<A> initializer;
		private Codec<A> codec;
		private boolean copyOnDeath;

		public Builder<A> initializer(Supplier<A> initializer) {
			this.initializer = initializer;
			return this;
		}

		public Builder<A> persistent(Codec<A> codec) {
			this.codec = codec;
			return this;
		}

		public Builder<A> copyOnDeath() {
			this.copyOnDeath = true;
			return this;
		}
	}
}
