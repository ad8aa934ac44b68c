// Stand-in for Minecraft's fog data: where the environment's fog starts and ends, and the sky's and clouds' fog ends.
package net.minecraft;

public class class_7285 {
	public float field_60582;
	public float field_60584;
	public float field_60099;
	public float field_60100;
}
