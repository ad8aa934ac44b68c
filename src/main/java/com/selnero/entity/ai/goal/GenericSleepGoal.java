package com.selnero.entity.ai.goal;

import com.selnero.entity.util.stateutil.Sleepable;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.class_1308;
import net.minecraft.class_1352;

/**
 * Puts a {@link Sleepable} mob to sleep while its predicate holds: it stops moving and stays
 * asleep until the predicate fails, then wakes.
 */
public class GenericSleepGoal extends class_1352 {
    private final class_1308 mob;
    private final Predicate<class_1308> canSleep;

    public GenericSleepGoal(class_1308 mob, Predicate<class_1308> canSleep) {
        this.mob = mob;
        this.canSleep = canSleep;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406, class_1352.class_4134.field_18407));
    }

    @Override
    public boolean method_6264() {
        return canSleep.test(mob);
    }

    @Override
    public void method_6269() {
        mob.method_5942().method_6340();
        ((Sleepable) mob).setAsleep(true);
    }

    @Override
    public void method_6268() {
        mob.method_5942().method_6340();
    }

    @Override
    public void method_6270() {
        ((Sleepable) mob).setAsleep(false);
    }
}
