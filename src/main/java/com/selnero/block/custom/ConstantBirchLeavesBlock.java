/*
 * Leaves block with an extra HUE state property that picks one of three fixed colours, and
 * falling-leaf particles tinted with that hue's colour. The codec stores the leaf particle chance,
 * limited to 0–1, beside the block properties; the constructor passes the chance to the leaves
 * base class, and field_55773 reads it back for encoding.
 */
package com.selnero.block.custom;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3542;
import net.minecraft.class_4970;
import net.minecraft.class_5699;
import net.minecraft.class_5819;
import net.minecraft.class_5945;
import net.minecraft.class_9381;
import net.minecraft.class_9848;

public class ConstantBirchLeavesBlock extends class_2397 {
    /**
     * Serialized values are the ids returned by method_15434: red, orange and yellow.
     */
    public static final class_2754<BirchAutumnHue> HUE = class_2754.method_11850("hue", BirchAutumnHue.class);
    public static final MapCodec<ConstantBirchLeavesBlock> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            class_5699.method_65311(0.0F, 1.0F).fieldOf("leaf_particle_chance").forGetter(b -> b.field_55773),
            method_54096()
    ).apply(instance, ConstantBirchLeavesBlock::new));

    @Override
    public MapCodec<? extends ConstantBirchLeavesBlock> method_53969() {
        return CODEC;
    }

    public ConstantBirchLeavesBlock(float leafParticleChance, class_4970.class_2251 properties) {
        super(leafParticleChance, properties);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // super runs first so the base leaves properties stay registered, and HUE is added to
        // them.
        super.method_9515(builder);
        builder.method_11667(HUE);
    }

    @Override
    protected void method_67234(class_1937 level, class_2338 pos, class_5819 random) {
        // The current state is read from the level at pos, so the tint follows whatever hue the
        // block holds when the particle spawns.
        class_2680 state = level.method_8320(pos);
        int argb = state.method_11654(HUE).tintArgb();
        class_9381 particle = class_9381.method_58256(class_2398.field_55880, argb);
        class_5945.method_49099(level, pos, random, particle);
    }

    public enum BirchAutumnHue implements class_3542 {
        RED("red", 129, 38, 35),
        ORANGE("orange", 192, 95, 5),
        YELLOW("yellow", 170, 138, 60);

        private final String id;
        private final int tintArgb;

        BirchAutumnHue(String id, int r, int g, int b) {
            this.id = id;
            // The colour is packed once, at construction, into an opaque ARGB int, so tintArgb is
            // a plain field read.
            this.tintArgb = class_9848.method_61323(r, g, b);
        }

        public int tintArgb() {
            return this.tintArgb;
        }

        @Override
        public String method_15434() {
            return this.id;
        }

        @Override
        public String toString() {
            // Returns the same id as method_15434, so debug output matches the serialized value.
            return this.id;
        }
    }
}
