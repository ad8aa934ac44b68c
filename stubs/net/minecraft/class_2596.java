// Stand-in for Minecraft's network Packet.
package net.minecraft;

public interface class_2596 {
}
