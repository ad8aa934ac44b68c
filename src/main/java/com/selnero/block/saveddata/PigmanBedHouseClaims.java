/*
 * Keeps door claims and light claims in two maps, each keyed by the claimed block's class_2338
 * with the claiming bed foot's class_2338 as value, so a door or light maps to at most one bed.
 * tryClaim adds a door and light pair for a bed only if neither is held by another bed.
 * releaseForBed drops all of a bed's claims, and validate prunes entries whose key block fails the
 * door or light test or whose bed no longer passes isPigmanBedFoot. CODEC saves both maps as
 * from/to pair lists, and get fetches the level's instance through TYPE.
 */
package com.selnero.block.saveddata;

import com.selnero.block.ModBlocks;
import com.selnero.block.blockentity.custom.PigmanBedBlockEntity;
import com.selnero.block.util.PigmanHouseHelper;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_2244;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_4284;

/**
 * Each pig house door/light may only be claimed by one bed at a time.
 */
public class PigmanBedHouseClaims extends class_18 {
    /**
     * Each map entry becomes one record with the key under "from" and the value under "to". On
     * decode, a repeated "from" keeps the last pair's value because put overwrites.
     */
    private static final Codec<Map<class_2338, class_2338>> BLOCK_POS_LINK_MAP_CODEC = Codec.list(
            RecordCodecBuilder.<Pair<class_2338, class_2338>>create(
                    i -> i.group(
                                    class_2338.field_25064.fieldOf("from").forGetter(Pair::getFirst),
                                    class_2338.field_25064.fieldOf("to").forGetter(Pair::getSecond))
                            .apply(i, Pair::of)))
            .xmap(
                    entries -> {
                        Map<class_2338, class_2338> map = HashMap.newHashMap(entries.size());
                        for (Pair<class_2338, class_2338> p : entries) {
                            map.put(p.getFirst(), p.getSecond());
                        }
                        return map;
                    },
                    map -> {
                        // The saved order follows HashMap iteration, so it is not stable between
                        // saves.
                        List<Pair<class_2338, class_2338>> list = new ArrayList<>(map.size());
                        for (Map.Entry<class_2338, class_2338> e : map.entrySet()) {
                            list.add(Pair.of(e.getKey(), e.getValue()));
                        }
                        return list;
                    });

    /**
     * The maps are stored under "doors" and "lights", and fromCodec copies the decoded maps into
     * the instance's own HashMaps.
     */
    public static final Codec<PigmanBedHouseClaims> CODEC = RecordCodecBuilder.create(
            i -> i.group(
                            BLOCK_POS_LINK_MAP_CODEC.fieldOf("doors").forGetter(c -> c.doorToBedFoot),
                            BLOCK_POS_LINK_MAP_CODEC.fieldOf("lights").forGetter(c -> c.lightToBedFoot))
                    .apply(i, PigmanBedHouseClaims::fromCodec));

    /**
     * The second argument builds an empty instance and the third supplies CODEC for reading and
     * writing.
     */
    public static final class_10741<PigmanBedHouseClaims> TYPE = new class_10741(
            "selnero_pigman_bed_house_claims",
            ctx -> new PigmanBedHouseClaims(),
            ctx -> CODEC,
            class_4284.field_45079);

    /**
     * Keys are stored as method_10062 results by tryClaim, while the lookup methods use their
     * argument directly and rely on equals.
     */
    private final Map<class_2338, class_2338> doorToBedFoot = new java.util.HashMap<>();
    private final Map<class_2338, class_2338> lightToBedFoot = new java.util.HashMap<>();

    public PigmanBedHouseClaims() {
        // A fresh, empty instance already goes through the same method_80 call that the mutators
        // use.
        this.method_80();
    }

    private PigmanBedHouseClaims(Map<class_2338, class_2338> doorToBedFoot, Map<class_2338, class_2338> lightToBedFoot) {
        this.doorToBedFoot.putAll(doorToBedFoot);
        this.lightToBedFoot.putAll(lightToBedFoot);
    }

    /**
     * Builds the object through the public constructor, so a decoded instance also passes through
     * its method_80 call before the decoded maps are copied in.
     */
    private static PigmanBedHouseClaims fromCodec(Map<class_2338, class_2338> doorToBedFoot, Map<class_2338, class_2338> lightToBedFoot) {
        PigmanBedHouseClaims c = new PigmanBedHouseClaims();
        c.doorToBedFoot.clear();
        c.lightToBedFoot.clear();
        c.doorToBedFoot.putAll(doorToBedFoot);
        c.lightToBedFoot.putAll(lightToBedFoot);
        return c;
    }

    public static PigmanBedHouseClaims get(class_3218 level) {
        return level.method_17983().method_17924(TYPE);
    }

    /**
     * Both ownership checks run before any put, so a refused claim leaves both maps untouched. For
     * example, if bed A holds door D, then tryClaim(D, L, B) sees owner A, which is not B, and
     * returns false without recording L. The same bed re-claiming returns true. Claims it made
     * earlier on other doors or lights are kept.
     */
    public boolean tryClaim(class_2338 door, class_2338 light, class_2338 bedFoot) {
        class_2338 doorOwner = doorToBedFoot.get(door);
        if (doorOwner != null && !doorOwner.equals(bedFoot)) {
            return false;
        }
        class_2338 lightOwner = lightToBedFoot.get(light);
        if (lightOwner != null && !lightOwner.equals(bedFoot)) {
            return false;
        }
        doorToBedFoot.put(door.method_10062(), bedFoot.method_10062());
        lightToBedFoot.put(light.method_10062(), bedFoot.method_10062());
        this.method_80();
        return true;
    }

    /**
     * Removes every door and light whose value equals the method_10062 form of the argument. It
     * calls method_80 even when nothing matched.
     */
    public void releaseForBed(class_2338 bedFootPos) {
        class_2338 foot = bedFootPos.method_10062();
        doorToBedFoot.entrySet().removeIf(e -> e.getValue().equals(foot));
        lightToBedFoot.entrySet().removeIf(e -> e.getValue().equals(foot));
        this.method_80();
    }

    /** Drop claims for invalid blocks or removed pig beds. */
    public void validate(class_3218 level) {
        // The |= operator does not short-circuit, so all four passes always run; the block tests
        // come first and the bed test runs on both maps.
        boolean changed = false;
        changed |= removeInvalidDoors(level);
        changed |= removeInvalidLights(level);
        changed |= removeOrphanBedRefs(level, doorToBedFoot);
        changed |= removeOrphanBedRefs(level, lightToBedFoot);
        if (changed) {
            this.method_80();
        }
    }

    private boolean removeInvalidDoors(class_3218 level) {
        boolean changed = false;
        // Uses Iterator.remove so entries can be deleted during the loop without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<class_2338, class_2338>> it = doorToBedFoot.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<class_2338, class_2338> e = it.next();
            if (!isDoorLike(level, e.getKey())) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    private boolean removeInvalidLights(class_3218 level) {
        boolean changed = false;
        Iterator<Map.Entry<class_2338, class_2338>> it = lightToBedFoot.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<class_2338, class_2338> e = it.next();
            // Uses the same light test that PigmanHouseHelper applies when scanning for lights.
            if (!PigmanHouseHelper.isHouseLightBlock(level, e.getKey())) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Checks values, not keys, and is shared by both maps.
     */
    private static boolean removeOrphanBedRefs(class_3218 level, Map<class_2338, class_2338> map) {
        boolean changed = false;
        Iterator<Map.Entry<class_2338, class_2338>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<class_2338, class_2338> e = it.next();
            if (!isPigmanBedFoot(level, e.getValue())) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Requires all three: the block is PIGMAN_BED, its field_9967 property equals field_12557, and
     * the block entity is a PigmanBedBlockEntity. A missing block entity fails the instanceof
     * check.
     */
    private static boolean isPigmanBedFoot(class_3218 level, class_2338 foot) {
        class_2680 st = level.method_8320(foot);
        return st.method_27852(ModBlocks.PIGMAN_BED)
                && st.method_11654(class_2244.field_9967) == class_2742.field_12557
                && level.method_8321(foot) instanceof PigmanBedBlockEntity;
    }

    /**
     * Accepts class_2323 blocks or the class_3481.field_15495 tag, whereas
     * PigmanHouseHelper.isHouseDoorBlock uses ModBlockTags.PIGMAN_HOUSE_DOORS. A door found by
     * that scan can therefore be dropped here.
     */
    private static boolean isDoorLike(class_3218 level, class_2338 pos) {
        class_2680 st = level.method_8320(pos);
        return st.method_26204() instanceof class_2323 || st.method_26164(class_3481.field_15495);
    }

    /**
     * A door with no entry counts as free. Ownership is decided by equals on the stored bed foot.
     */
    public boolean isDoorFreeOrOwnedBy(class_2338 doorPos, class_2338 bedFootPos) {
        class_2338 o = doorToBedFoot.get(doorPos);
        return o == null || o.equals(bedFootPos);
    }

    public boolean isLightFreeOrOwnedBy(class_2338 lightPos, class_2338 bedFootPos) {
        class_2338 o = lightToBedFoot.get(lightPos);
        return o == null || o.equals(bedFootPos);
    }
}
