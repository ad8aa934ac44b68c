/*
 * Holds one player's sanity as a float, kept between 0 and MAX_SANITY by setSanity, which
 * addSanity also goes through, and saved as a bare float by CODEC. registerAuraTick hooks the
 * server's end-of-tick event. Every AURA_INTERVAL ticks it adds the result of auraAround to each
 * listed player; auraAround sums the aura of every provider block in a cube around the player's
 * block and every provider entity in a box around the player.
 */
package com.selnero.status.sanity;

import com.selnero.block.component.BlockSanityAura;
import com.selnero.block.component.BlockSanityAuraProvider;
import com.selnero.entity.component.SanityAuraProvider;
import com.selnero.status.ModComponents;
import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * A player's sanity, from 0 to MAX_SANITY. It starts full; the creepy eyes appear below 160 and
 * the dark watcher below 130. Once a second the sanity auras of nearby blocks and entities are
 * added to it.
 */
public class SanityComponents {
    public static final float MAX_SANITY = 200.0f;
    /**
     * 20 ticks is one second at the normal tick rate, matching the per-second auras summed in
     * auraAround.
     */
    private static final int AURA_INTERVAL = 20;

    /**
     * Stored as a single float; decoding builds the component through the private constructor.
     */
    public static final Codec<SanityComponents> CODEC = Codec.FLOAT.xmap(SanityComponents::new, SanityComponents::getSanity);

    private float sanity;

    public SanityComponents() {
        this(MAX_SANITY);
    }

    private SanityComponents(float sanity) {
        this.sanity = sanity;
    }

    public float getSanity() {
        return sanity;
    }

    public void setSanity(float sanity) {
        // Clamping example: 250 becomes 200, and -10 becomes 0.
        this.sanity = Math.max(0.0f, Math.min(MAX_SANITY, sanity));
    }

    public void addSanity(float amount) {
        setSanity(sanity + amount);
    }

    public static void registerAuraTick() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Passes on server tick counts 0, 20, 40 and so on; every other tick returns at once.
            if (server.method_3780() % AURA_INTERVAL != 0) return;
            for (class_3222 player : server.method_3760().method_14571()) {
                ModComponents.SANITY.get(player).addSanity((float) auraAround(player));
            }
        });
    }

    // Sum of the per-second auras that the player feels from blocks and entities in range
    private static double auraAround(class_3222 player) {
        class_3218 level = player.method_51469();
        // The range is truncated to an int for the cube. A range r checks (2r+1)^3 positions, so r
        // = 2 would already mean 125 block lookups each second.
        int range = (int) BlockSanityAura.SANITY_EFFECT_RANGE;
        class_2338 center = player.method_24515();
        double total = 0.0;
        for (int x = -range; x <= range; x++) {
            for (int y = -range; y <= range; y++) {
                for (int z = -range; z <= range; z++) {
                    class_2338 pos = new class_2338(center.method_10263() + x, center.method_10264() + y, center.method_10260() + z);
                    // Only blocks whose Block class implements BlockSanityAuraProvider count, and
                    // each is given its own position.
                    if (level.method_8320(pos).method_26204() instanceof BlockSanityAuraProvider provider) {
                        total += provider.getBlockSanityAura().getAura(player, pos);
                    }
                }
            }
        }
        // Entities are found in the player's bounding box grown by the same range, so the entity
        // area is not the block cube used above.
        for (class_1297 entity : level.method_8390(class_1297.class, player.method_5829().method_1014(BlockSanityAura.SANITY_EFFECT_RANGE),
                e -> e instanceof SanityAuraProvider<?>)) {
            total += ((SanityAuraProvider<?>) entity).getSanityAura().getAura(player);
        }
        return total;
    }
}
