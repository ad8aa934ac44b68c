// Stand-in for Minecraft's equipment asset.
package net.minecraft;

public interface class_10394 {
}
