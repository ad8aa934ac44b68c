// Stand-in for Minecraft's BlockStateParticleEffect: a particle type drawn with a block state's texture.
package net.minecraft;

public record class_2388(class_2396<class_2388> type, class_2680 state) implements class_2394 {
}
