/*
 * Runs after every server tick and keeps one counter per player, keyed by UUID. When a counter
 * reaches 1200, it resets to 0 and DarkWatcherSpawner decides whether to spawn a watcher for that
 * player. Players skipped by the first test lose their counter. Counters for UUIDs that
 * method_14602 no longer finds are dropped at the end of each tick.
 */
package com.selnero.entity.ambient;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;

/**
 * 按玩家计时，定期检查是否在玩家周围生成黑暗窥伺者
 */
public class DarkWatcherSpawnListener {
    /**
     * A missing entry counts as 0, so a player who returns or leaves the skipped modes starts a
     * full 1200-tick wait.
     */
    private static final Map<UUID, Integer> playerSpawnTimers = new HashMap<>();
    private static final int SPAWN_CHECK_INTERVAL = 1200; // 每 60 秒检查一次

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            server.method_3760().method_14571().forEach((class_3222 player) -> {
                // 跳过创造模式和旁观者模式
                if (player.method_31549().field_7477 || player.method_7325()) {
                    playerSpawnTimers.remove(player.method_5667());
                    return;
                }

                UUID playerId = player.method_5667();
                int currentTicks = playerSpawnTimers.getOrDefault(playerId, 0);
                currentTicks++;
                playerSpawnTimers.put(playerId, currentTicks);

                if (currentTicks >= SPAWN_CHECK_INTERVAL) {
                    playerSpawnTimers.put(playerId, 0);
                    DarkWatcherSpawner.checkAndSpawn(player);
                }
            });
            
            // 清理不在线的玩家记录
            playerSpawnTimers.keySet().removeIf(uuid -> server.method_3760().method_14602(uuid) == null);
        });
    }
}
