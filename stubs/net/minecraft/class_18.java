// Stand-in for Minecraft's PersistentState: data saved with a level.
package net.minecraft;

public abstract class class_18 {
	/** Marks the data changed; the host saves all of it, so no mark is kept. */
	public void method_80() {
	}
}
