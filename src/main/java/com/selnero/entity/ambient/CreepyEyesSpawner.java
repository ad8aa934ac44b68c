/*
 * Decides whether to spawn an eye for one player and, if so, places it in a dark spot near that
 * player with a texture and lifetime. Each check in checkAndSpawn returns early on failure, in
 * order: night, sanity below the threshold, fewer than seven eyes already targeting the player,
 * then a dark spot found within 20 random tries.
 */
package com.selnero.entity.ambient;

import com.selnero.entity.ModEntities;
import com.selnero.status.ModComponents;
import com.selnero.world.time.ConstantRealmTime;

import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * 五彩斑斓之黑的眼睛生成逻辑。
 * 生成条件：夜晚 + 角色理智 <160 + 该角色附近眼睛数 <7
 */
public class CreepyEyesSpawner {

    private static final float SANITY_THRESHOLD = 160f;
    private static final double MIN_SPAWN_RADIUS = 10.0;
    private static final double MAX_SPAWN_RADIUS = 15.0;

    public static void checkAndSpawn(class_3222 player) {
        class_3218 level = player.method_51469();
        if (!ConstantRealmTime.isNight(level, level.method_8532())) return;
        float sanity = ModComponents.SANITY.get(player).getSanity();
        if (sanity >= SANITY_THRESHOLD) return;

        // 统计该角色附近眼睛数
        long existingCount = level.method_8390(
            CreepyEyesEntity.class,
            player.method_5829().method_1014(200.0),
            e -> e.method_5805() && player.equals(e.getTargetPlayer())
        ).size();
        // Counts only live eyes targeting this player inside the player's box grown by 200 blocks,
        // so other players' eyes do not use up this cap of seven.
        if (existingCount >= 7) return;

        class_243 spawnPos = findDarkSpawnPos(player, level);
        // Null means all 20 tries landed on a spot brighter than 5, and nothing spawns this time.
        if (spawnPos == null) return;

        // 根据理智值决定贴图，加入概率抖动以避免突变感
        int textureIndex = pickTextureIndex(sanity, player);

        // 存活时间 20-30 秒 = 400-600 tick
        int lifetimeTicks = 400 + player.method_59922().method_43048(201);

        // nextInt(201) gives 0..200, so the lifetime is 400..600 ticks.
        CreepyEyesEntity entity = new CreepyEyesEntity(ModEntities.CREEPY_EYES, level);
        entity.method_5814(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350);
        entity.setTargetPlayer(player);
        entity.setTextureIndex(textureIndex);
        entity.setMaxLifetimeTicks(lifetimeTicks);
        // Target, texture and lifetime are all set before the entity enters the level.
        level.method_8649(entity);
    }

    private static class_243 findDarkSpawnPos(class_3222 player, class_3218 level) {
        class_243 playerPos = player.method_73189();

        for (int attempt = 0; attempt < 20; attempt++) {
            // 随机方向（全方位，不强制面向玩家）
            double angle = player.method_59922().method_43058() * Math.PI * 2;
            // Radius lies in [10, 15) and the angle covers the full circle.
            double radius = MIN_SPAWN_RADIUS + player.method_59922().method_43058() * (MAX_SPAWN_RADIUS - MIN_SPAWN_RADIUS);
            double spawnX = playerPos.field_1352 + Math.cos(angle) * radius;
            double spawnZ = playerPos.field_1350 + Math.sin(angle) * radius;
            // 高度随机偏移，使眼睛难以被发现
            double spawnY = playerPos.field_1351 + (player.method_59922().method_43058() * 4.0 - 1.0);

            class_2338 bp = class_2338.method_49637(spawnX, spawnY, spawnZ);
            int blockLight = level.method_8314(class_1944.field_9282, bp);
            // Matches the entity's own despawn threshold of light above 5.
            if (blockLight <= 5) {
                return new class_243(spawnX, spawnY, spawnZ);
            }
        }
        return null;
    }

    /**
     * 根据理智值计算贴图概率。理智 0 → 偏 1，理智接近 160 → 三种贴图更均匀，
     * 附加随机抖动使每次调用有一定概率落到相邻贴图。
     */
    private static int pickTextureIndex(float sanity, class_3222 player) {
        float r = Math.max(0f, Math.min(1f, sanity / SANITY_THRESHOLD));
        // r=0(  0理智): w1=0.80, w2=0.15
        // r=1(160理智): w1=0.33, w2=0.33
        float w1 = 0.8f - r * 0.47f;
        float w2 = 0.15f + r * 0.18f;
        float roll = player.method_59922().method_43057();
        // E.g. sanity 80 gives r 0.5, w1 0.565 and w2 0.24: rolls below 0.565 give 1, below 0.805
        // give 2, the rest give 3.
        if (roll < w1)       return 1;
        if (roll < w1 + w2)  return 2;
        return 3;
    }
}
