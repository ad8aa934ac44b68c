/*
 * Makes the rabbit run from whatever last hurt it for up to 80 ticks, starting whenever that
 * attacker is alive. Start sets the countdown and alert flag and issues the first flee path; each
 * tick counts down, keeps the flag set and repaths through moveAway; the goal ends when the
 * countdown reaches zero or the attacker dies, and stop clears the attacker and the flag.
 */
package com.selnero.entity.ai.goal.animal;

import com.selnero.entity.animal.RabbitEntity;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_243;

/**
 * Goal for the rabbit: when hurt, sprints away from the attacker for a few seconds,
 * periodically repathing.
 */
public class RabbitHurtFleeGoal extends class_1352 {

  private final RabbitEntity rabbit;
  private final double fleeSpeed;
  private class_1309 attacker;
  private int panicTicks;

  public RabbitHurtFleeGoal(RabbitEntity rabbit, double fleeSpeed) {
    this.rabbit = rabbit;
    this.fleeSpeed = fleeSpeed;
    this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
  }

  @Override
  public boolean method_6264() {
    class_1309 lastHurt = this.rabbit.method_6065();
    if (lastHurt != null && lastHurt.method_5805()) {
      this.attacker = lastHurt;
      return true;
    }
    return false;
  }

  @Override
  public void method_6269() {
    this.panicTicks = 4 * 20; // 4 seconds of panic flee.
    this.rabbit.setAlert(true);
    this.moveAway();
  }

  @Override
  public boolean method_6266() {
    return this.panicTicks > 0 && this.attacker != null && this.attacker.method_5805();
  }

  @Override
  public void method_6268() {
    this.panicTicks--;
    this.rabbit.setAlert(true);
    // Repaths when navigation has gone idle or on every 8th remaining tick (72, 64, ...), so the
    // flee point tracks the attacker's current position.
    if (rabbit.method_5942().method_6357() || panicTicks % 8 == 0) {
      this.moveAway();
    }
  }

  @Override
  public void method_6270() {
    this.attacker = null;
    this.rabbit.setAlert(false);
  }

  private void moveAway() {
    if (this.attacker == null)
      return;
    class_243 rabbitPos = this.rabbit.method_73189();
    class_243 attackerPos = this.attacker.method_73189();
    // Unit vector pointing from the attacker toward the rabbit.
    class_243 away = rabbitPos.method_1020(attackerPos).method_1029();
    // Attacker on the same spot: pick a random horizontal direction
    if (away.method_1027() < 1.0E-6D) {
      double angle = this.rabbit.method_59922().method_43058() * Math.PI * 2.0D;
      away = new class_243(Math.cos(angle), 0.0D, Math.sin(angle));
    }
    // Flee point is 12 blocks from the rabbit's current position along the away direction.
    class_243 fleeTarget = rabbitPos.method_1019(away.method_1021(12.0D));
    this.rabbit.method_5942().method_6337(fleeTarget.field_1352, fleeTarget.field_1351, fleeTarget.field_1350, this.fleeSpeed);
    // The rabbit keeps facing the attacker while it runs.
    this.rabbit.method_5988().method_6226(this.attacker, 30.0F, 30.0F);
  }
}
