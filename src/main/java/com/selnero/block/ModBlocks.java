/*
 * Declares and registers every block of the mod under the selnero namespace. Static fields run in
 * the order they are written, so the registration order follows that order. Each field goes
 * through register, which puts the registry key on the settings, builds the block and registers
 * it. The overload with an item factory then registers an item with the same id; registerWithItem
 * fills in default settings and a plain block item. registerBlocks only loads the class and makes
 * the vanilla bed's block-entity type accept the pigman bed.
 */
package com.selnero.block;

import com.selnero.block.custom.BerryBush2Block;
import com.selnero.block.custom.BerryBushBlock;
import com.selnero.block.custom.ButterBlock;
import com.selnero.block.custom.ConstantBirchLeavesBlock;
import com.selnero.block.custom.DsFlowerBedBlock;
import com.selnero.block.custom.DsFlowerBlock;
import com.selnero.block.custom.EvilFlowerBlock;
import com.selnero.block.custom.FlintBlock;
import com.selnero.block.custom.MoleHillBlock;
import com.selnero.block.custom.PigmanBedBlock;
import com.selnero.block.custom.ProximityLanternBlock;
import com.selnero.block.custom.ResearchLabBlock;
import com.selnero.block.custom.RoseFlowerBlock;
import com.selnero.block.custom.TombstoneBlock;
import com.selnero.block.custom.UrnBlock;
import com.selnero.block.custom.WaxedBerryBush2Block;
import com.selnero.block.custom.WaxedBerryBushBlock;
import com.selnero.item.custom.ResearchLabBlockItem;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9298;

/**
 * The mod's blocks, registered as selnero:&lt;name&gt; when this class loads; every block but the
 * butter block gets a block item of the same id right after it.
 */
public final class ModBlocks {
    /** Flowers carry no suspicious-stew effect. */
    private static final class_9298 NO_STEW_EFFECTS = new class_9298(List.of());

    /** Placed by the butter item, and drops it; it has no block item of its own. */
    public static final class_2248 BUTTER_BLOCK = register("butter_block", ButterBlock::new, class_4970.class_2251.method_9637());

    public static final class_2248 FLINT = registerWithItem("flint", FlintBlock::new);
    public static final class_2248 CONSTANT_BIRCH_LEAVES = registerWithItem("constant_birch_leaves", s -> new ConstantBirchLeavesBlock(0.01f, s));
    public static final class_2248 BERRY_BUSH_WAXED = registerWithItem("berry_bush_waxed", WaxedBerryBushBlock::new);
    public static final class_2248 BERRY_BUSH = registerWithItem("berry_bush", BerryBushBlock::new);
    public static final class_2248 BERRY_BUSH_2_WAXED = registerWithItem("berry_bush_2_waxed", WaxedBerryBush2Block::new);
    public static final class_2248 BERRY_BUSH_2 = registerWithItem("berry_bush_2", BerryBush2Block::new);
    /**
     * NO_STEW_EFFECTS is declared above the flower fields so it is already set when they are
     * built. If it were moved below them, the flowers would get null.
     */
    public static final class_2248 DS_FLOWER = registerWithItem("ds_flower", s -> new DsFlowerBlock(NO_STEW_EFFECTS, s));
    public static final class_2248 DS_FLOWER_BED = registerWithItem("ds_flower_bed", DsFlowerBedBlock::new);
    public static final class_2248 EVIL_FLOWER = registerWithItem("evil_flower", s -> new EvilFlowerBlock(NO_STEW_EFFECTS, s));
    public static final class_2248 ROSE_FLOWER = registerWithItem("rose_flower", s -> new RoseFlowerBlock(NO_STEW_EFFECTS, s));
    public static final class_2248 TOMBSTONE = registerWithItem("tombstone", TombstoneBlock::new);
    /**
     * The lantern needs custom settings, so it calls the four-argument register directly. Its
     * light level is read from the state: 15 while LIT is true and 0 otherwise.
     */
    public static final class_2248 PROXIMITY_LANTERN = register("proximity_lantern", ProximityLanternBlock::new,
            class_4970.class_2251.method_9637().method_9631(state -> state.method_11654(ProximityLanternBlock.LIT) ? 15 : 0), class_1747::new);
    public static final class_2248 URN = registerWithItem("urn", UrnBlock::new);
    public static final class_2248 MOLE_HILL = registerWithItem("mole_hill", MoleHillBlock::new);
    public static final class_2248 PIGMAN_BED = registerWithItem("pigman_bed", PigmanBedBlock::new);
    /**
     * The lab uses default settings but its own block-item class instead of the plain block item.
     */
    public static final class_2248 RESEARCH_LAB = register("research_lab", ResearchLabBlock::new, class_4970.class_2251.method_9637(), ResearchLabBlockItem::new);

    /**
     * The turfs are plain blocks with default settings and no behaviour of their own.
     */
    public static final class_2248 FOREST_TURF = registerWithItem("forest_turf", class_2248::new);
    public static final class_2248 DECIDUOUS_TURF = registerWithItem("deciduous_turf", class_2248::new);
    public static final class_2248 GRASS_TURF = registerWithItem("grass_turf", class_2248::new);
    public static final class_2248 SINKHOLE_TURF = registerWithItem("sinkhole_turf", class_2248::new);
    public static final class_2248 SAVANA_TURF = registerWithItem("savana_turf", class_2248::new);
    public static final class_2248 TURF_MUD = registerWithItem("turf_mud", class_2248::new);
    public static final class_2248 MARSH_TURF = registerWithItem("marsh_turf", class_2248::new);
    public static final class_2248 TURF_DESERT = registerWithItem("turf_desert", class_2248::new);
    public static final class_2248 TURF_ROCKY = registerWithItem("turf_rocky", class_2248::new);
    public static final class_2248 TURF_CAVE_ROCKY = registerWithItem("turf_cave_rocky", class_2248::new);

    private ModBlocks() {
    }

    /**
     * The registry key goes onto the settings before the factory runs, because the block reads its
     * key from its settings while it is being built. The block is then registered under the same
     * id, and register returns that block.
     */
    private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 settings) {
        class_2960 id = class_2960.method_60655("selnero", name);
        class_2248 block = factory.apply(settings.method_63500(class_5321.method_29179(class_7924.field_41254, id)));
        return class_2378.method_10230(class_7923.field_41175, id, block);
    }

    /**
     * The item reuses the block's id, keyed in the item registry. It is registered after the block
     * so the factory receives the finished block.
     */
    private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 settings,
            BiFunction<class_2248, class_1792.class_1793, class_1792> itemFactory) {
        class_2248 block = register(name, factory, settings);
        class_2960 id = class_2960.method_60655("selnero", name);
        class_1792.class_1793 itemSettings = new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id));
        class_2378.method_10230(class_7923.field_41178, id, itemFactory.apply(block, itemSettings));
        return block;
    }

    /**
     * Default settings and a plain block item. Blocks that need other settings or another item
     * class call register directly.
     */
    private static class_2248 registerWithItem(String name, Function<class_4970.class_2251, class_2248> factory) {
        return register(name, factory, class_4970.class_2251.method_9637(), class_1747::new);
    }

    /** Loads the class so the static fields get registered. */
    public static void registerBlocks() {
        // The pigman bed's block entity is the vanilla bed one.
        class_2591.field_11910.addSupportedBlock(PIGMAN_BED);
    }
}
