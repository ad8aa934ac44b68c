// Stand-in for Minecraft's Entity: a type, a level, a position, rotation and velocity, synced data and an id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public class class_1297 implements AttachmentTarget {
	private static int nextId;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	private final class_1299<?> type;
	protected class_1937 level;
	protected final class_2945 field_6011;
	private final int id = ++nextId;
	private UUID uuid = UUID.randomUUID();
	protected final class_5819 field_5974 = new class_5819();
	private double x;
	private double y;
	private double z;
	private float yaw;
	private float pitch;
	public float field_5982;
	public float field_6004;
	public int field_6012;
	private class_243 velocity = class_243.field_1353;
	protected boolean removed;
	public boolean field_5960;
	private boolean invulnerable;

	public class_1297(class_1937 level) {
		this(null, level);
	}

	public class_1297(class_1299<?> type, class_1937 level) {
		this.type = type;
		this.level = level;
		class_2945.class_9222 builder = new class_2945.class_9222(this);
		method_5693(builder);
		field_6011 = builder.build();
	}

	protected void method_5693(class_2945.class_9222 builder) {
	}

	@Override
	@SuppressWarnings("unchecked")
	public <A> A getAttachedOrCreate(AttachmentType<A> type) {
		return (A) attachments.computeIfAbsent(type, t -> t.initializer().get());
	}

	public class_1299<?> method_5864() {
		return type;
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

	public float method_36455() {
		return pitch;
	}

	public void method_36457(float pitch) {
		this.pitch = pitch;
	}

	public class_2350 method_5735() {
		return class_2350.method_10150(yaw);
	}

	public void method_5773() {
		// Only the age and last-tick turn change here; Minecraft's tick also handles fire, fluids,
		// portals and more.
		field_6012++;
		field_5982 = yaw;
		field_6004 = pitch;
	}

	public int method_5628() {
		return id;
	}

	public UUID method_5667() {
		return uuid;
	}

	public class_5819 method_59922() {
		return field_5974;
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

	public class_243 method_73189() {
		return new class_243(x, y, z);
	}

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void method_33574(class_243 pos) {
		method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18799(class_243 velocity) {
		this.velocity = velocity;
	}

	public class_2338 method_24515() {
		return class_2338.method_49637(x, y, z);
	}

	public double method_5649(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	public double method_5707(class_243 pos) {
		return method_5649(pos.field_1352, pos.field_1351, pos.field_1350);
	}

	public double method_5858(class_1297 other) {
		return method_5649(other.x, other.y, other.z);
	}

	public float method_5739(class_1297 other) {
		return (float) Math.sqrt(method_5858(other));
	}

	public float method_17681() {
		return type != null ? type.width : 0.6f;
	}

	public class_238 method_5829() {
		float halfWidth = method_17681() / 2;
		return new class_238(x - halfWidth, y, z - halfWidth, x + halfWidth, y + (type != null ? type.height : 1.8), z + halfWidth);
	}

	public boolean method_5805() {
		return !removed;
	}

	public boolean method_31481() {
		return removed;
	}

	public void method_31472() {
		method_5650(class_5529.field_26999);
	}

	public void method_5650(class_5529 reason) {
		// Only a flag is set and the reason is ignored; Minecraft stores the reason and notifies
		// the world.
		removed = true;
	}

	public enum class_5529 {
		field_26998,
		field_26999
	}

	public class_1542 method_5775(class_3218 level, class_1799 stack) {
		class_1542 item = new class_1542(level, x, y, z, stack);
		level.method_8649(item);
		return item;
	}

	public void method_5783(class_3414 sound, float volume, float pitch) {
		// The category is fixed and silence is ignored here; Minecraft uses the entity's own sound
		// category and plays nothing for a silent entity.
		level.method_43128(null, x, y, z, sound, class_3419.field_15245, volume, pitch);
	}

	/** Nothing sets the stand-in's entities on fire. */
	public boolean method_5809() {
		return false;
	}

	public class_243 method_33571() {
		return new class_243(x, method_23320(), z);
	}

	/** The unit vector the entity looks along. */
	public class_243 method_5720() {
		double pitchRad = Math.toRadians(pitch);
		double yawRad = Math.toRadians(-yaw);
		return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
	}

	public void method_5636(float bodyYaw) {
	}

	public void method_5847(float headYaw) {
	}

	public double method_23320() {
		return y + (type != null ? type.height : 1.8) * 0.85;
	}

	public void method_18800(double x, double y, double z) {
		method_18799(new class_243(x, y, z));
	}

	public void method_5859(double x, double y, double z) {
		method_5814(x, y, z);
	}

	/** Standing on the top face of a solid block. */
	public boolean method_24828() {
		// Worked out from position here, as a whole-number y over a block with a solid top face;
		// Minecraft keeps a flag that movement sets.
		class_2338 below = class_2338.method_49637(x, y - 0.01, z);
		return y == Math.floor(y) && level.method_8320(below).method_26206(level, below, class_2350.field_11036);
	}

	/** No gravity is modelled. */
	public void method_5875(boolean noGravity) {
	}

	public boolean method_5655() {
		return invulnerable;
	}

	public void method_5684(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
	}

	public boolean method_5810() {
		return false;
	}

	/** Steps this entity out of the other's way, unless a solid block stands at its feet or head there. */
	public void method_5697(class_1297 other) {
		if (field_5960 || other.field_5960) {
			return;
		}
		// Only this entity moves, by 0.05 blocks of position; Minecraft adds push velocity to both
		// entities instead.
		double dx = x - other.x;
		double dz = z - other.z;
		double length = Math.max(Math.sqrt(dx * dx + dz * dz), 0.01);
		double toX = x + dx / length * 0.05;
		double toZ = z + dz / length * 0.05;
		class_2338 feet = class_2338.method_49637(toX, y, toZ);
		if (level.method_8320(feet).method_51366() || level.method_8320(feet.method_10084()).method_51366()) {
			return;
		}
		method_5814(toX, y, toZ);
	}

	public boolean method_7325() {
		return false;
	}

	public boolean method_5799() {
		return false;
	}

	/** A player interacting with the entity. */
	public class_1269 method_5688(class_1657 player, class_1268 hand) {
		return class_1269.field_5811;
	}

	public void method_64419(class_1282 source, float amount) {
		if (level instanceof class_3218 serverLevel) {
			method_64397(serverLevel, source, amount);
		}
	}

	public boolean method_64397(class_3218 level, class_1282 source, float amount) {
		return false;
	}

	protected void method_5652(class_11372 output) {
	}

	protected void method_5749(class_11368 input) {
	}

	/** Takes on another entity's position, turn, motion, age and synced data, as the client's copy of an entity does each tick. */
	public void copyFrom(class_1297 other) {
		method_5814(other.x, other.y, other.z);
		yaw = other.yaw;
		pitch = other.pitch;
		field_5982 = other.field_5982;
		field_6004 = other.field_6004;
		velocity = other.velocity;
		field_6012 = other.field_6012;
		field_6011.values().putAll(other.field_6011.values());
	}

	/** Saves the entity into a compound, as a chunk save does: its UUID, position and turn, then its own data. */
	public class_2487 save() {
		class_2487 nbt = new class_2487();
		nbt.values.put("UUID", uuid);
		nbt.values.put("Pos", new double[] {x, y, z});
		nbt.values.put("Rotation", new float[] {yaw, pitch});
		method_5652(new class_11372(nbt));
		return nbt;
	}

	/** Loads the entity from a compound, as a chunk load does: its UUID, position and turn before its own data. */
	public void load(class_2487 nbt) {
		uuid = (UUID) nbt.values.get("UUID");
		double[] pos = (double[]) nbt.values.get("Pos");
		method_5814(pos[0], pos[1], pos[2]);
		float[] rotation = (float[]) nbt.values.get("Rotation");
		yaw = rotation[0];
		pitch = rotation[1];
		method_5749(new class_11368(nbt));
	}
}
