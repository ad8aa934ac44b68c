package com.selnero.entity.ai.goal.target;

import com.selnero.entity.monster.MonsterSpiderEntity;
import com.selnero.entity.util.stateutil.DenEntity;

import net.minecraft.class_1308;
import net.minecraft.class_2338;

/**
 * Goal for {@link com.selnero.entity.monster.MonsterSpiderEntity} to navigate home and
 * return itself to an associated {@link DenEntity}.
 */
public class SpiderGotoDenGoal extends AbstractGotoDenGoal {

    public SpiderGotoDenGoal(MonsterSpiderEntity spider, double speed) {
        super(spider, speed);
    }

    /**
     * The den must be a class_1308 within 5 blocks of the spider's box whose block position equals
     * homePos; only the first match is used.
     */
    @Override
    protected void onReachedDen(class_2338 homePos) {
        // Find the nearby DenEntity and remove ourselves.
        mob.method_73183()
            .method_8390(class_1308.class, mob.method_5829().method_1014(5.0D), e -> e instanceof DenEntity && e.method_24515().equals(homePos))
            .stream()
            .findFirst()
            .ifPresent(denEntity -> {
                ((DenEntity) denEntity).occupantReturned(mob);
                // Removal happens only after a den was found and notified; with none, the spider
                // stays.
                mob.method_31472(); // Remove ourselves from the world.
            });
    }
}
