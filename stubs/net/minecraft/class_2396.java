// Stand-in for Minecraft's ParticleType.
package net.minecraft;

public record class_2396<T extends class_2394>(String name) {
}
