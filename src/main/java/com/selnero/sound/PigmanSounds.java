/*
 * Creates five pigman class_3414 constants through ModSounds.register when the class initializes,
 * each field named after its id in upper case.
 */
package com.selnero.sound;

import net.minecraft.class_3414;

public class PigmanSounds {

    public static final class_3414 PIGMAN_AMBIENT =
            ModSounds.register("pigman_ambient");

    public static final class_3414 PIGMAN_EAT =
            ModSounds.register("pigman_eat");

    public static final class_3414 PIGMAN_ATTACK =
            ModSounds.register("pigman_attack");

    public static final class_3414 PIGMAN_DEATH =
            ModSounds.register("pigman_death");

    public static final class_3414 PIGMAN_SLEEP =
            ModSounds.register("pigman_sleep");


    /**
     * Only a class-loading trigger for ModSounds.registerSounds.
     */
    public static void init() {
    }
}
