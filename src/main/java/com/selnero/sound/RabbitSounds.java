/*
 * Creates two rabbit class_3414 constants via ModSounds.register; the empty init just forces class
 * initialization.
 */
package com.selnero.sound;

import net.minecraft.class_3414;

public class RabbitSounds {

    public static final class_3414 RABBIT_SCREAM =
            ModSounds.register("rabbit_scream");

    public static final class_3414 RABBIT_HOP =
            ModSounds.register("rabbit_hop");
    public static void init() {
    }
}
