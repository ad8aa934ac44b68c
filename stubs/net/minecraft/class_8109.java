// Stand-in for Minecraft's DamageSources: damage types looked up in the registry filled from data.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import standin.DataFiles;

public class class_8109 {
	private static final Map<class_5321<class_8110>, class_8110> TYPES = new HashMap<>();
	private static final class_5321<class_8110> PLAYER_ATTACK = class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("minecraft", "player_attack"));
	private static final class_5321<class_8110> MOB_ATTACK = class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("minecraft", "mob_attack"));
	private static final class_5321<class_8110> GENERIC = class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("minecraft", "generic"));

	static {
		DataFiles.list("damage_type").forEach((id, json) -> TYPES.put(class_5321.method_29179(class_7924.field_42534, id),
				new class_8110(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat())));
		// These three replace any read from data here, unlike Minecraft, where the data-driven
		// registry decides them.
		TYPES.put(GENERIC, new class_8110("generic", 0.0f));
		TYPES.put(PLAYER_ATTACK, new class_8110("player", 0.1f));
		TYPES.put(MOB_ATTACK, new class_8110("mob", 0.1f));
	}

	public class_1282 method_48802(class_1657 attacker) {
		return new class_1282(PLAYER_ATTACK, TYPES.get(PLAYER_ATTACK), attacker);
	}

	public class_1282 method_48812(class_1309 attacker) {
		return new class_1282(MOB_ATTACK, TYPES.get(MOB_ATTACK), attacker);
	}

	public class_1282 method_48830() {
		return method_48795(GENERIC);
	}

	public class_1282 method_48795(class_5321<class_8110> key) {
		class_8110 type = TYPES.get(key);
		if (type == null) {
			throw new IllegalStateException("Missing damage type " + key);
		}
		return new class_1282(key, type);
	}
}
