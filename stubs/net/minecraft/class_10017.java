// Stand-in for Minecraft's EntityRenderState: where the entity is and how old.
package net.minecraft;

public class class_10017 {
	public double field_53325;
	public double field_53326;
	public double field_53327;
	public float field_53328;
}
