// Stand-in for Minecraft's Task: a behaviour that a brain tries to start, ticks while it runs and stops.
package net.minecraft;

public interface class_7893<E extends class_1309> {
	/** Starts the task if its conditions hold; true if it did (a task done in one go has then already done its job). */
	boolean tryStart(class_3218 level, E entity, long time);

	boolean isRunning();

	/** Lets a running task go on for this tick, or stops it if it may not go on. */
	void tickRunning(class_3218 level, E entity, long time);

	void stopRunning(class_3218 level, E entity, long time);
}
