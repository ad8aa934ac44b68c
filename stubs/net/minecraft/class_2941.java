// Stand-in for Minecraft's TrackedDataHandler: the type of a synced value.
package net.minecraft;

public record class_2941<T>(String name) {
}
