package com.selnero.block.blockentity;

import com.selnero.block.ModBlocks;
import com.selnero.block.blockentity.custom.MoleHillBlockEntity;
import com.selnero.block.blockentity.custom.ResearchLabBlockEntity;
import com.selnero.block.blockentity.custom.UrnBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's block-entity types, registered as selnero:&lt;name&gt; when this class loads.
 */
public final class ModBlockEntities {
    /** Its id is the one GeckoLib names the lab's model, texture and animation files after. */
    public static final class_2591<ResearchLabBlockEntity> RESEARCH_LAB_BLOCK_ENTITY = register("research_lab",
            FabricBlockEntityTypeBuilder.create(ResearchLabBlockEntity::new, ModBlocks.RESEARCH_LAB).build());
    public static final class_2591<MoleHillBlockEntity> MOLE_HILL_BLOCK_ENTITY = register("mole_hill",
            FabricBlockEntityTypeBuilder.create(MoleHillBlockEntity::new, ModBlocks.MOLE_HILL).build());
    public static final class_2591<UrnBlockEntity> URN_BLOCK_ENTITY = register("urn",
            FabricBlockEntityTypeBuilder.create(UrnBlockEntity::new, ModBlocks.URN).build());

    private ModBlockEntities() {
    }

    private static <T extends class_2586> class_2591<T> register(String name, class_2591<T> type) {
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("selnero", name), type);
    }

    /** Loads the class so the static fields get registered. */
    public static void registerBlockEntities() {
    }
}
