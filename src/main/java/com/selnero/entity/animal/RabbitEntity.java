/*
 * A small creature with 3 health and 0.3 speed. Its behaviour comes from four goals in priority
 * order: swimming, fleeing when hurt, watching players, and wandering. The alert flag is set by
 * the goals and read by other code. Both its hurt sound and its death sound are the same scream.
 */
package com.selnero.entity.animal;

import com.selnero.entity.ai.goal.animal.RabbitAlertPlayerGoal;
import com.selnero.entity.ai.goal.animal.RabbitHurtFleeGoal;
import com.selnero.sound.RabbitSounds;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1394;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * A rabbit that stands alert watching a player who keeps their distance, and flees from whoever
 * hurts it.
 */
public class RabbitEntity extends class_1314 {
    /**
     * Alert exists only in memory. This class does not save it.
     */
    private boolean alert;

    public RabbitEntity(class_1299<? extends class_1314> type, class_1937 level) {
        super(type, level);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 3.0)
                .method_26868(class_5134.field_23719, 0.3);
    }

    @Override
    protected void method_5959() {
        // A lower number means higher priority. Swimming comes before everything else, and fleeing
        // outranks watching a player, which outranks wandering.
        field_6201.method_6277(0, new class_1347(this));
        // The 2.0 is the flee speed modifier, so a hurt rabbit runs faster than the 0.6 it wanders
        // at.
        field_6201.method_6277(1, new RabbitHurtFleeGoal(this, 2.0));
        field_6201.method_6277(2, new RabbitAlertPlayerGoal(this));
        field_6201.method_6277(3, new class_1394(this, 0.6));
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    /**
     * The death sound below returns the same scream.
     */
    @Override
    protected class_3414 method_6011(class_1282 source) {
        return RabbitSounds.RABBIT_SCREAM;
    }

    @Override
    protected class_3414 method_6002() {
        return RabbitSounds.RABBIT_SCREAM;
    }
}
