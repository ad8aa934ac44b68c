/*
 * Creates class_3414 constants for spider creatures and their dens, all through ModSounds.register
 * during class initialization; ModSounds.registerSounds loads this class first, so when nothing
 * loaded the groups earlier these register before the others.
 */
package com.selnero.sound;

import net.minecraft.class_3414;

public class SpiderSounds {
    /**
     * Ten creature sounds share the monster_spider_ prefix in both id and field name.
     */
    public static final class_3414 MONSTER_SPIDER_ATTACK = ModSounds.register("monster_spider_attack");
    public static final class_3414 MONSTER_SPIDER_STEP = ModSounds.register("monster_spider_step");
    public static final class_3414 MONSTER_SPIDER_DEATH = ModSounds.register("monster_spider_death");
    public static final class_3414 MONSTER_SPIDER_SCREAM = ModSounds.register("monster_spider_scream");
    public static final class_3414 MONSTER_SPIDER_EAT = ModSounds.register("monster_spider_eat");
    public static final class_3414 MONSTER_SPIDER_SLEEPING = ModSounds.register("monster_spider_sleeping");
    public static final class_3414 MONSTER_SPIDER_JUMP = ModSounds.register("monster_spider_jump");
    public static final class_3414 MONSTER_SPIDER_WAKEUP = ModSounds.register("monster_spider_wakeup");
    public static final class_3414 MONSTER_SPIDER_HURT = ModSounds.register("monster_spider_hurt");
    public static final class_3414 MONSTER_SPIDER_SLEEP = ModSounds.register("monster_spider_sleep");

    // Spider Den sounds
    public static final class_3414 SPIDERDEN_HURT = ModSounds.register("spiderden_hurt");
    /**
     * Den sounds use the spiderden_ prefix instead.
     */
    public static final class_3414 SPIDERDEN_DEATH = ModSounds.register("spiderden_death");

	public static void init() {

	}
}
