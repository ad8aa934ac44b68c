// Stand-in for Minecraft's PersistentState: data saved with a level, marked dirty when it changes.
package net.minecraft;

public abstract class class_18 {
	private boolean dirty;

	public void method_80() {
		dirty = true;
	}

	public boolean method_79() {
		return dirty;
	}
}
