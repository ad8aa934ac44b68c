// Stand-in for Minecraft's Entity: a level, a position and an id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public class class_1297 implements AttachmentTarget {
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	protected class_1937 level;
	private static int nextId;
	private final int id = ++nextId;
	private final UUID uuid = UUID.randomUUID();
	private final class_5819 random = new class_5819();
	private double x;
	private double y;
	private double z;
	private float yaw;
	protected boolean removed;

	public class_1297(class_1937 level) {
		this.level = level;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <A> A getAttachedOrCreate(AttachmentType<A> type) {
		return (A) attachments.computeIfAbsent(type, t -> t.initializer().get());
	}

	public class_1937 method_37908() {
		return level;
	}

	public class_1937 method_73183() {
		return level;
	}

	public float method_36454() {
		return yaw;
	}

	public void method_36456(float yaw) {
		this.yaw = yaw;
	}

	public void method_5773() {
	}

	public int method_5628() {
		return id;
	}

	public UUID method_5667() {
		return uuid;
	}

	public class_5819 method_59922() {
		return random;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public double method_5649(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	public class_238 method_5829() {
		return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
	}

	public boolean method_5805() {
		return !removed;
	}

	public boolean method_7325() {
		return false;
	}

	public void method_64419(class_1282 source, float amount) {
		if (level instanceof class_3218 serverLevel) {
			method_64397(serverLevel, source, amount);
		}
	}

	public boolean method_64397(class_3218 level, class_1282 source, float amount) {
		return false;
	}
}
