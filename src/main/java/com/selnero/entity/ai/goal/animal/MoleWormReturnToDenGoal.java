package com.selnero.entity.ai.goal.animal;

import com.selnero.entity.ai.goal.target.AbstractGotoDenGoal;
import com.selnero.entity.animal.MoleWormEntity;

import net.minecraft.class_2338;

/**
 * Goal for the Moleworm to navigate back to its home den block and enter it on arrival.
 */
public class MoleWormReturnToDenGoal extends AbstractGotoDenGoal {

    private final MoleWormEntity mole;

    public MoleWormReturnToDenGoal(MoleWormEntity mole) {
        // Travels at speed 1.2, and enterDen runs within the inherited 1.5-block arrival radius of
        // the home block's centre.
        super(mole, 1.2D);
        this.mole = mole;
    }

    @Override
    protected void onReachedDen(class_2338 homePos) {
        mole.enterDen();
    }
}
