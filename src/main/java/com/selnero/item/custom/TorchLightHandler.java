/*
 * Keeps a light block above each server player who holds ModItems.TORCH. At the end of every
 * server tick it walks the player list and skips spectators. For each torch holder it costs the
 * torch one durability and moves the light as the player moves. The two maps remember where and in
 * which level each player's light sits, so the old light can be removed after a move, a level
 * change or letting go of the torch.
 */
package com.selnero.item.custom;

import com.selnero.item.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6089;

public class TorchLightHandler {

    private static final int TORCH_LIGHT_LEVEL = 14;

    /**
     * Both maps are keyed by player UUID and are always written and cleared together.
     */
    private static final Map<UUID, class_2338> lastLightPos = new HashMap<>();
    /** The level each of those lights was placed in, which a player may since have left. */
    private static final Map<UUID, class_3218> lastLightLevel = new HashMap<>();

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                // Avoid torch light in Spectator
                if (player.method_7325()) {
                    continue;
                }

                var world = player.method_51469();
                if (!(world instanceof class_3218 level)) {
                    continue;
                }

                class_1268 torchHand = getTorchHand(player);
                UUID uuid = player.method_5667();
                // Standing at (10, 64, -3) puts the light at (10, 65, -3).
                class_2338 lightPos = player.method_24515().method_10084();

                class_2338 lastPos = lastLightPos.get(uuid);

                if (torchHand != null) {
                    // Decrease durability
                    class_1799 torch = player.method_5998(torchHand);
                    if (torch.method_7963()) {
                        torch.method_71012(1, player, torchHand);
                    }
                    // Levels are compared by reference. Only an unchanged position in the same
                    // level skips the remove-and-place.
                    if (lastPos != null && lastPos.equals(lightPos) && lastLightLevel.get(uuid) == level) {
                        continue;
                    }

                    if (lastPos != null) {
                        // Uses the stored level rather than the current one, because the old light
                        // may be in a level the player has left.
                        removeLightAt(lastLightLevel.get(uuid), lastPos);
                    }

                    placeLightAt(level, lightPos);
                    lastLightPos.put(uuid, lightPos);
                    lastLightLevel.put(uuid, level);
                } else {
                    if (lastPos != null) {
                        removeLightAt(lastLightLevel.get(uuid), lastPos);
                        lastLightPos.remove(uuid);
                        lastLightLevel.remove(uuid);
                    }
                }
            }
        });
    }

    /**
     * The main hand is checked first, so it wins when both hands hold a torch.
     */
    private static class_1268 getTorchHand(class_3222 player) {
        if (player.method_6047().method_7909() == ModItems.TORCH) {
            return class_1268.field_5808;
        }
        if (player.method_6079().method_7909() == ModItems.TORCH) {
            return class_1268.field_5810;
        }
        return null;
    }

    private static void placeLightAt(class_3218 level, class_2338 pos) {
        class_2680 existing = level.method_8320(pos);
        // Only air or an existing light block is replaced, so a solid block is never overwritten.
        // Flag 2 sends the change to clients.
        if (existing.method_26215() || existing.method_26204() == class_2246.field_31037) {
            class_2680 lightState = class_2246.field_31037.method_9564()
                    .method_11657(class_6089.field_31187, TORCH_LIGHT_LEVEL);
            level.method_8652(pos, lightState, 2);
        }
    }

    private static void removeLightAt(class_3218 level, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        // Removes the block only if it is still a light block, so a block placed there since is
        // left alone.
        if (state.method_26204() == class_2246.field_31037) {
            level.method_8652(pos, class_2246.field_10124.method_9564(), 2);
        }
    }
}
