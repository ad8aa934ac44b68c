// Stand-in for Minecraft's VoxelShape: one box.
package net.minecraft;

public record class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public static final class_265 EMPTY = new class_265(0, 0, 0, 0, 0, 0);

	public boolean isEmpty() {
		return maxX <= minX || maxY <= minY || maxZ <= minZ;
	}
}
