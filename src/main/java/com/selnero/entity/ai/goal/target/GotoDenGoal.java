package com.selnero.entity.ai.goal.target;

import com.selnero.entity.util.stateutil.DenBlockEntity;
import com.selnero.entity.util.stateutil.DenEntity;

import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_2338;
import net.minecraft.class_2586;

/**
 * Goal for mobs that return to a den.
 *
 * <p>On arrival, if the home position holds a {@link DenBlockEntity}, its
 * {@link DenBlockEntity#occupantReturned} is called. Otherwise a nearby {@link DenEntity}
 * at the home position is notified and the mob is removed.</p>
 */
public class GotoDenGoal extends AbstractGotoDenGoal {

    public GotoDenGoal(class_1314 mob, double speed) {
        super(mob, speed);
    }

    @Override
    protected void onReachedDen(class_2338 homePos) {
        class_2586 blockEntity = mob.method_73183().method_8321(homePos);
        // A den block entity at the home position takes precedence, and this branch does not
        // remove the mob.
        if (blockEntity instanceof DenBlockEntity denBlock) {
            denBlock.occupantReturned(mob);
        } else {
            // Otherwise only a class_1308 within 5 blocks of the mob's box and standing exactly on
            // homePos counts; with none, the mob stays and arrival repeats next tick.
            mob.method_73183()
                .method_8390(class_1308.class, mob.method_5829().method_1014(5.0D), entity -> entity instanceof DenEntity && entity.method_24515().equals(homePos))
                .stream()
                .findFirst()
                .ifPresent(denEntity -> {
                    ((DenEntity) denEntity).occupantReturned(mob);
                    mob.method_31472();
                });
        }
    }
}
