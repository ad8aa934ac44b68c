/*
 * Reads every public static class_3414 field of the seven listed sound classes by reflection and
 * checks that each is the same object class_7923.field_41172 holds under its own id, in the
 * selnero namespace. The final count check then means the registry holds no sound outside those
 * fields.
 */
package com.selnero.sound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import com.selnero.TestHost;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

class ModSoundsTest {
	@Test
	void everySoundIsRegisteredOnceUnderTheModNamespace() throws Exception {
		TestHost.server();
		int fields = 0;
		for (Class<?> type : new Class<?>[] {SpiderSounds.class, SanitySounds.class, RabbitSounds.class, MoleWormSounds.class,
				PigmanSounds.class, ConstantRealmSounds.class, PlayerSounds.class}) {
			for (Field field : type.getFields()) {
				if (Modifier.isStatic(field.getModifiers()) && field.getType() == class_3414.class) {
					class_3414 sound = (class_3414) field.get(null);
					assertSame(sound, class_7923.field_41172.entries().get(sound.id()));
					assertEquals("selnero", sound.id().namespace());
					fields++;
				}
			}
		}
		// If two fields share one entry, the field count exceeds the registry size and this fails.
		assertEquals(fields, class_7923.field_41172.entries().size());
		assertSame(PigmanSounds.PIGMAN_AMBIENT, class_7923.field_41172.entries().get(class_2960.method_60655("selnero", "pigman_ambient")));
	}
}
