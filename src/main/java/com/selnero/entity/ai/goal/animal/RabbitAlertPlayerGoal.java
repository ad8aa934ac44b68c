/*
 * Keeps the rabbit standing still, flagged alert and looking at the nearest player while that
 * player is between 8 and 12 blocks away. The same distance band decides both starting and
 * continuing, so a player stepping closer than 8 blocks or out past 12 ends the goal, and stopping
 * clears the alert flag.
 */
package com.selnero.entity.ai.goal.animal;

import com.selnero.entity.animal.RabbitEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1657;

/**
 * Goal for the rabbit: stand alert when a player is nearby.
 * Triggers only outside flee range but within detection.
 */
public class RabbitAlertPlayerGoal extends class_1352 {

    private final RabbitEntity rabbit;
    private class_1657 targetPlayer;

    public RabbitAlertPlayerGoal(RabbitEntity rabbit) {
        this.rabbit = rabbit;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (rabbit.method_6065() != null) return false;
        if (rabbit.method_6113()) return false;

        // Searches within 12 blocks; with no player found the alert flag is cleared here directly,
        // because stop only runs after the goal has actually started.
        targetPlayer = rabbit.method_73183().method_18460(rabbit, 12.0D);
        if (targetPlayer == null) {
            rabbit.setAlert(false);
            return false;
        }

        double dist = rabbit.method_5739(targetPlayer);
        // Example: a player 10 blocks away starts the goal, one at 7.5 does not, and exactly 12 is
        // excluded by the strict bound.
        return dist >= 8.0D && dist < 12.0D;
    }

    @Override
    public boolean method_6266() {
        if (targetPlayer == null || !targetPlayer.method_5805()) return false;
        if (rabbit.method_6065() != null) return false;
        double dist = rabbit.method_5739(targetPlayer);
        return dist >= 8.0D && dist < 12.0D;
    }

    @Override
    public void method_6269() {
        rabbit.setAlert(true);
        rabbit.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        if (targetPlayer == null) return;
        // Alert flag and navigation stop are reapplied every tick, so any path set elsewhere is
        // cancelled each tick while the goal runs.
        rabbit.setAlert(true);
        rabbit.method_5942().method_6340();
        rabbit.method_5988().method_6226(targetPlayer, 30.0F, 30.0F);
    }

    @Override
    public void method_6270() {
        rabbit.setAlert(false);
        targetPlayer = null;
    }
}
