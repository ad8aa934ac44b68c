/*
 * Decides whether a watcher appears for one player and places it. checkAndSpawn returns at the
 * first failed test: not night, sanity of 130 or more, a living watcher already near the player,
 * or a failed random roll. A new watcher goes on a 30-block horizontal circle around the player at
 * a random angle, 5 to 20 blocks higher, with that player set as its target.
 */
package com.selnero.entity.ambient;

import com.selnero.entity.ModEntities;
import com.selnero.status.ModComponents;
import com.selnero.status.sanity.SanityComponents;
import com.selnero.world.time.ConstantRealmTime;

import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * 黑暗窥伺者生成逻辑
 */
public class DarkWatcherSpawner {
    private static final double SPAWN_RADIUS = 30.0;
    private static final double MIN_SPAWN_HEIGHT = 5.0;
    private static final double MAX_SPAWN_HEIGHT = 20.0;
    private static final float SANITY_THRESHOLD = 130.0f;
    private static final float SPAWN_CHANCE = 0.3f; // 30% 基础生成概率

    public static void checkAndSpawn(class_3222 player) {
        // 检查 1: 夜晚
        class_3218 level = player.method_51469();
        if (!ConstantRealmTime.isNight(level, level.method_8532())) {
            return;
        }

        // 检查 2: sanity < 130
        SanityComponents sanity = ModComponents.SANITY.get(player);
        float playerSanity = sanity.getSanity();
        if (playerSanity >= SANITY_THRESHOLD) {
            return;
        }

        // 检查 3: 附近没有已经存在的黑暗窥伺者
        if (hasExistingDarkWatcher(level, player)) {
            return;
        }

        // 检查 4: 随机生成概率
        if (player.method_59922().method_43057() > SPAWN_CHANCE) {
            return;
        }

        // 生成黑暗窥伺者
        spawnDarkWatcher(player, level);
    }

    private static boolean hasExistingDarkWatcher(class_3218 level, class_3222 player) {
        // Counts any living watcher inside the player's box grown by 100, whichever player it
        // targets, so one watcher blocks spawns for everyone near it.
        return !level.method_8390(DarkWatcherEntity.class, 
                player.method_5829().method_1014(100),
                e -> e.method_5805()).isEmpty();
    }

    private static void spawnDarkWatcher(class_3222 player, class_3218 level) {
        class_243 playerPos = player.method_73189();
        double angle = player.method_59922().method_43058() * Math.PI * 2;
        // 5 to 20 blocks above the player.
        double heightOffset = MIN_SPAWN_HEIGHT + player.method_59922().method_43058() * (MAX_SPAWN_HEIGHT - MIN_SPAWN_HEIGHT);

        // Example: an angle of 0 places the watcher at the player's x plus 30, at the same z.
        double spawnX = playerPos.field_1352 + Math.cos(angle) * SPAWN_RADIUS;
        double spawnY = playerPos.field_1351 + heightOffset;
        double spawnZ = playerPos.field_1350 + Math.sin(angle) * SPAWN_RADIUS;

        // The light and distance tests are left to the watcher itself, so a watcher spawned in a
        // bright spot disappears at its first despawn check.
        DarkWatcherEntity darkWatcher = new DarkWatcherEntity(ModEntities.DARK_WATCHER, level);
        darkWatcher.method_5814(spawnX, spawnY, spawnZ);
        darkWatcher.setTargetPlayer(player);

        level.method_8649(darkWatcher);
    }
}
