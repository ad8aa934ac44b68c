package com.selnero.entity.ai.goal.target;

import com.selnero.entity.util.stateutil.DenDweller;

import java.util.EnumSet;

import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_2338;

/**
 * Goal for any entity implementing {@link DenDweller} to navigate back to its home den block.
 *
 * <p>Concrete subclasses override {@link #onReachedDen(class_2338)} to trigger the correct
 * den interaction (e.g., entering a den block, or notifying a den entity).</p>
 */
public abstract class AbstractGotoDenGoal extends class_1352 {

    protected final class_1314 mob;
    protected final DenDweller denDweller;
    protected final double speed;
    private int canUseCheckTick = 0;
    protected double arrivalDistanceSq = 1.5*1.5;

    public AbstractGotoDenGoal(class_1314 mob, double speed) {
        // Fails at construction, since the mob is used as a DenDweller throughout.
        if (!(mob instanceof DenDweller)) {
            throw new IllegalArgumentException(
                mob.getClass().getSimpleName() + " must implement DenDweller to use AbstractGotoDenGoal");
        }
        this.mob = mob;
        this.denDweller = (DenDweller) mob;
        this.speed = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // Start conditions are polled at most once every 20 calls.
        if (--canUseCheckTick > 0) return false;
        canUseCheckTick = 20;
        if (!denDweller.method_18410()) return false;
        if (!denDweller.shouldReturnHome()) return false;
        // A non-null method_5968 blocks starting and also ends a running trip home.
        if (mob.method_5968() != null) return false;
        // Without a home position there is nowhere to go.
        return denDweller.getTether().getHomePos() != null;
    }

    @Override
    public boolean method_6266() {
        if (mob.method_5968() != null) return false;
        return denDweller.shouldReturnHome() && denDweller.method_18410();
    }

    @Override
    public void method_6268() {
        class_2338 home = denDweller.getTether().getHomePos();
        if (home == null) return;

        // Distance is to the centre of the home block's bottom face; arrivalDistanceSq of 2.25
        // means within 1.5 blocks.
        double distSq = mob.method_5649(home.method_10263() + 0.5, home.method_10264(), home.method_10260() + 0.5);
        if (distSq <= arrivalDistanceSq) {
            // Called on every tick the mob stays in range while the goal keeps running; subclasses
            // decide whether that ends it.
            onReachedDen(home);
        } else if (mob.method_5942().method_6357() || mob.field_6012 % 20 == 0) {
            // Repaths when navigation is done or every 20 ticks of field_6012, so the path follows
            // the mob's drift.
            mob.method_5942().method_6337(home.method_10263() + 0.5, home.method_10264(), home.method_10260() + 0.5, speed);
        }
    }

    /**
     * Called once the mob has arrived at its home den block.
     * Implementations should trigger the appropriate entry/interaction behaviour.
     *
     * @param homePos the mob's known home position (never null when this is called)
     */
    protected abstract void onReachedDen(class_2338 homePos);
}
