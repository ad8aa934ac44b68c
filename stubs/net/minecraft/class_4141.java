// Stand-in for Minecraft's MemoryModuleState: what a task asks of a memory before it may start.
package net.minecraft;

public enum class_4141 {
	/** The memory is registered and holds a value. */
	field_18456,
	/** The memory is registered, with or without a value. */
	field_18457,
	/** The memory is registered and holds no value. */
	field_18458
}
