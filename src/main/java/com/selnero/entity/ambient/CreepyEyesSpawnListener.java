/*
 * Keeps a per-player countdown in a static map, decremented at the end of every server tick, and
 * calls CreepyEyesSpawner.checkAndSpawn each time a player's countdown runs out; entries for
 * creative, spectator and disconnected players are dropped.
 */
package com.selnero.entity.ambient;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;

/**
 * 五彩斑斓之黑的眼睛自动生成监听器。
 *
 * 每 tick 遍历所有非创造、非旁观模式的玩家。
 * 带冷却计时器：冷却未到直接递减；冷却到期后重置为 [100, 140] tick，
 * 然后尝试生成。冷却的交替由此自然保证。
 */
public class CreepyEyesSpawnListener {

    /** 每位玩家的冷却计数（玩家 UUID → 剩余 tick） */
    private static final Map<UUID, Integer> cooldowns = new HashMap<>();

    /** 冷却区间：[100, 140] tick，即 5-7 秒 */
    private static final int MIN_INTERVAL = 100;
    private static final int MAX_INTERVAL = 140; // 含上限，[100, 140] 随机

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                if (player.method_31549().field_7477 || player.method_7325()) {
                    // Dropping the entry means a player who leaves creative or spectator gets a
                    // spawn attempt on the next tick.
                    cooldowns.remove(player.method_5667());
                    continue;
                }

                UUID id = player.method_5667();
                // A missing entry reads as 0, so remaining becomes -1 and a new player's first
                // attempt is immediate.
                int remaining = cooldowns.getOrDefault(id, 0) - 1;

                if (remaining <= 0) {
                    // 冷却到期：重置冷却并尝试生成
                    int nextInterval = MIN_INTERVAL + player.method_59922().method_43048(MAX_INTERVAL - MIN_INTERVAL + 1);
                    cooldowns.put(id, nextInterval);
                    CreepyEyesSpawner.checkAndSpawn(player);
                } else {
                    cooldowns.put(id, remaining);
                }
            }

            // 清理已离线玩家
            cooldowns.keySet().removeIf(uuid ->
                server.method_3760().method_14602(uuid) == null
            );
        });
    }
}
