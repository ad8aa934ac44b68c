/*
 * Declares the mod's entity types with their spawn groups and hitbox sizes, and registers each one
 * under selnero:<name> as the class loads. registerEntities then gives every type its default
 * attributes. That call reads the static fields, so the types are registered before their
 * attributes are.
 */
package com.selnero.entity;

import com.selnero.entity.ambient.CreepyEyesEntity;
import com.selnero.entity.ambient.DarkWatcherEntity;
import com.selnero.entity.animal.MoleWormEntity;
import com.selnero.entity.animal.RabbitEntity;
import com.selnero.entity.monster.MonsterSpiderEntity;
import com.selnero.entity.neutral.PigmanEntity;
import com.selnero.entity.monster.SpiderDenEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * The mod's entity types, registered as selnero:&lt;name&gt; when this class loads; their default
 * attributes are registered by {@link #registerEntities()}.
 */
public final class ModEntities {
    /** One block wide, as the mole's surfacing and pickup reach assume. */
    public static final class_1299<MoleWormEntity> MOLE_WORM = register("mole_worm",
            class_1299.class_1300.method_5903(MoleWormEntity::new, class_1311.field_6294).method_17687(1.0f, 0.6f));
    /**
     * The rabbit is in the creature group and has a small 0.4 by 0.5 hitbox.
     */
    public static final class_1299<RabbitEntity> RABBIT = register("rabbit",
            class_1299.class_1300.method_5903(RabbitEntity::new, class_1311.field_6294).method_17687(0.4f, 0.5f));
    /**
     * The spider and its den are in the monster group, so they count toward the monster spawn cap.
     */
    public static final class_1299<MonsterSpiderEntity> MONSTER_SPIDER = register("monster_spider",
            class_1299.class_1300.method_5903(MonsterSpiderEntity::new, class_1311.field_6302).method_17687(1.4f, 0.9f));
    public static final class_1299<SpiderDenEntity> SPIDER_DEN = register("spider_den",
            class_1299.class_1300.method_5903(SpiderDenEntity::new, class_1311.field_6302).method_17687(2.0f, 1.0f));

    /**
     * The eyes and the watcher are in the ambient group.
     */
    public static final class_1299<CreepyEyesEntity> CREEPY_EYES = register("creepy_eyes",
            class_1299.class_1300.method_5903(CreepyEyesEntity::new, class_1311.field_6303).method_17687(0.5f, 0.5f));
    public static final class_1299<DarkWatcherEntity> DARK_WATCHER = register("dark_watcher",
            class_1299.class_1300.method_5903(DarkWatcherEntity::new, class_1311.field_6303).method_17687(0.9f, 2.5f));

    /** Pigman-sized, as PigmanHouseHelper's spawn checks assume; not of the monster group. */
    public static final class_1299<PigmanEntity> PIGMAN = register("pigman",
            class_1299.class_1300.method_5903(PigmanEntity::new, class_1311.field_6294).method_17687(0.6f, 1.95f));

    private ModEntities() {
    }

    /**
     * The builder is built with a registry key that matches the id it is registered under.
     */
    private static <T extends class_1297> class_1299<T> register(String name, class_1299.class_1300<T> builder) {
        class_2960 id = class_2960.method_60655("selnero", name);
        return class_2378.method_10230(class_7923.field_41177, id, builder.method_5905(class_5321.method_29179(class_7924.field_41266, id)));
    }

    /** Registers the types (by loading this class) and their default attributes. */
    public static void registerEntities() {
        // Each type's attribute set comes from that entity's own createAttributes. A type left out
        // here would have no default attributes.
        FabricDefaultAttributeRegistry.register(MOLE_WORM, MoleWormEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(RABBIT, RabbitEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(MONSTER_SPIDER, MonsterSpiderEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(SPIDER_DEN, SpiderDenEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(CREEPY_EYES, CreepyEyesEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(DARK_WATCHER, DarkWatcherEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(PIGMAN, PigmanEntity.createAttributes());
    }
}
