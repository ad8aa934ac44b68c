/*
 * Decays item freshness at the end of each server tick in each level the server returns. It covers
 * perishable dropped item entities, every slot of each player's inventory, and class_2624
 * containers reached through the level's block-entity tickers. tickItemEntity and tickItemStack
 * share one rule: look up the PerishConfig, give an untagged stack freshness 100 without decaying
 * it, and otherwise subtract 100 / perishTicks and pass a spoiled stack to handleSpoiled. Results
 * are stored through a setter callback, so each holder (entity, inventory slot or container slot)
 * writes the stack back its own way.
 */
package com.selnero.rotting;

import com.teltaria.LevelBlockEntityTickerAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2586;
import net.minecraft.class_2624;
import net.minecraft.class_3218;
import net.minecraft.class_5562;
import net.minecraft.class_5575;

public class PerishTickHandler {

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3218 level : server.method_3738()) {
                // Tick dropped items
                List<class_1542> itemEntities = new ArrayList<>();
                // Matching item entities are gathered into the list first and ticked afterwards;
                // the predicate already drops those that are not perishable.
                level.method_47538(
                        class_5575.method_31795(class_1542.class),
                        itemEntity -> PerishRegistry.isPerishable(itemEntity.method_6983().method_7909()),
                        itemEntities
                );
                for (class_1542 itemEntity : itemEntities) {
                    tickItemEntity(itemEntity);
                }

                // Tick player inventories
                level.method_18456().forEach(player -> {
                    for (int i = 0; i < player.method_31548().method_5439(); i++) {
                        // The slot index is copied to a final local because the setter lambda
                        // captures it.
                        final int slot = i;
                        class_1799 stack = player.method_31548().method_5438(slot);
                        if (!stack.method_7960()) {
                            // The setter runs only on first initialization or on spoiling;
                            // ordinary decay edits the stack's data in place, so method_5431 is
                            // not called then.
                            tickItemStack(stack, newStack -> {
                                player.method_31548().method_5447(slot, newStack);
                                player.method_31548().method_5431();
                            });
                        }
                    }
                });

                // Tick containers of block entities that are still ticking
                if (level instanceof LevelBlockEntityTickerAccessor accessor) {
                    for (class_5562 ticker : accessor.selnero$getBlockEntityTickers()) {
                        if (ticker.method_31704()) continue;
                        // The block entity is looked up at the ticker's position; a missing one,
                        // or one that is not a class_2624, fails the instanceof and is skipped.
                        class_2586 blockEntity = level.method_8321(ticker.method_31705());
                        if (blockEntity instanceof class_2624 container) {
                            tickContainer(container);
                        }
                    }
                }
            }
        });
    }

    private static void tickItemEntity(class_1542 itemEntity) {
        class_1799 stack = itemEntity.method_6983();
        if (stack.method_7960()) return;

        PerishRegistry.PerishConfig config = PerishRegistry.getConfig(stack.method_7909());
        if (config == null) return;

        // A stack seen for the first time gets freshness 100 and is not decayed on that tick.
        if (!PerishData.hasPerishData(stack)) {
            PerishData.initializeFreshness(stack);
            itemEntity.method_6979(stack);
            return;
        }

        // Loss per tick is 100 / perishTicks; for 96000 ticks that is about 0.00104.
        float decrease = 100.0f / config.getPerishTicks();
        PerishData.decreaseFreshness(stack, decrease);
        if (PerishData.isSpoiled(stack)) {
            handleSpoiled(stack, config, itemEntity::method_6979);
        } else {
            // Unlike tickItemStack, this path writes the entity's stack back with method_6979 on
            // every decay tick, not only on spoiling.
            itemEntity.method_6979(stack);
        }
    }

    private static void tickContainer(class_1263 container) {
        for (int i = 0; i < container.method_5439(); i++) {
            final int slot = i;
            class_1799 stack = container.method_5438(slot);
            if (!stack.method_7960()) {
                tickItemStack(stack, newStack -> container.method_5447(slot, newStack));
            }
        }
    }

    private static void tickItemStack(class_1799 stack, Consumer<class_1799> setter) {
        PerishRegistry.PerishConfig config = PerishRegistry.getConfig(stack.method_7909());
        if (config == null) return;

        if (!PerishData.hasPerishData(stack)) {
            PerishData.initializeFreshness(stack);
            setter.accept(stack);
            return;
        }

        float decrease = 100.0f / config.getPerishTicks();
        PerishData.decreaseFreshness(stack, decrease);

        if (PerishData.isSpoiled(stack)) {
            handleSpoiled(stack, config, setter);
        }
    }

    private static void handleSpoiled(class_1799 stack, PerishRegistry.PerishConfig config, Consumer<class_1799> setter) {
        if (config.hasSpoiledItem()) {
            // The replacement takes the spoiled stack's count and starts at freshness 100, so it
            // decays from full if its own item is registered.
            class_1799 spoiledStack = config.getSpoiledItem().method_46651(stack.method_7947());
            PerishData.initializeFreshness(spoiledStack);
            setter.accept(spoiledStack);
        } else {
            // With no spoiled item configured, the holder receives field_8037 in place of the
            // stack.
            setter.accept(class_1799.field_8037);
        }
    }
}
