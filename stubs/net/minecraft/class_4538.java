// Stand-in for Minecraft's WorldView: a block view that knows its side.
package net.minecraft;

public interface class_4538 extends class_1922 {
	boolean method_8608();
}
