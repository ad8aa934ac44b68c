// Stand-in for Minecraft's DamageType, read from data/<namespace>/damage_type.
package net.minecraft;

public record class_8110(String msgId, float exhaustion) {
}
