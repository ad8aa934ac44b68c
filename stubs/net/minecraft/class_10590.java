// Stand-in for Minecraft's WeaponComponent: durability used per attack.
package net.minecraft;

public record class_10590(int itemDamagePerAttack) {
}
