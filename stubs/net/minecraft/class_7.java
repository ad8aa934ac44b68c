// Stand-in for Minecraft's PathNodeType: what a block cell is to a walking mob.
package net.minecraft;

public enum class_7 {
	/** Room for the mob's feet and head. */
	WALKABLE,
	/** Something in the cell or the one above it stops the mob. */
	BLOCKED,
	/** An open door. */
	field_19,
	/** A closed door that mobs may open. */
	field_47413
}
