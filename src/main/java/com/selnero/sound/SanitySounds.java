/*
 * Creates seven class_3414 constants through ModSounds.register as the class initializes, grouping
 * a dusk music variant, two sanity loops, a random cue and two charlie cues.
 */
package com.selnero.sound;

import net.minecraft.class_3414;

public class SanitySounds {
    public static final class_3414 MUSIC_DUSK_GONECRAZIER = ModSounds.register("music_dusk_gonecrazier");
    public static final class_3414 SANITY_LOOP1 = ModSounds.register("sanity_loop1");
    public static final class_3414 SANITY_LOOP2 = ModSounds.register("sanity_loop2");
    public static final class_3414 SANITY_RANDOM = ModSounds.register("sanity_random");
    public static final class_3414 CRAZY_EXTRA = ModSounds.register("crazy_extra");
    public static final class_3414 CHARLIE_WARN = ModSounds.register("charlie_warn");
    public static final class_3414 CHARLIE_BITE = ModSounds.register("charlie_bite");
    /**
     * Empty; calling it loads the class so the fields above register.
     */
    public static void init() {
    }
}
