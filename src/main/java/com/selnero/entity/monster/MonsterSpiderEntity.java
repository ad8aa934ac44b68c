/*
 * A spider mob tied to a den through a HomeTetherComponent. The den position is set from outside
 * through setHomePos, and method_18410 reports a home only once one is set. shouldReturnHome turns
 * true while ConstantRealmTime reports day for this level's time. SpiderGotoDenGoal is handed this
 * entity at priority 1, between the other two goals, so it can read those answers. The tether is
 * written and read together with the entity's own saved data, so a spider keeps its den across a
 * save and reload.
 */
package com.selnero.entity.monster;

import com.selnero.entity.ai.goal.target.SpiderGotoDenGoal;
import com.selnero.entity.component.HomeTetherComponent;
import com.selnero.entity.util.stateutil.DenDweller;
import com.selnero.sound.SpiderSounds;
import com.selnero.world.time.ConstantRealmTime;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1394;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * A spider that lives in a spider den and goes back into it by day.
 */
public class MonsterSpiderEntity extends class_1314 implements DenDweller {
    /**
     * One tether per spider; its home position stays null until setHomePos is called, and
     * method_18410 depends on that null.
     */
    private final HomeTetherComponent tether = new HomeTetherComponent(8.0, 16.0, 24.0);

    public MonsterSpiderEntity(class_1299<? extends class_1314> type, class_1937 level) {
        super(type, level);
    }

    /**
     * Sets two attributes to 16.0 and 0.3 on top of the base mob builder; the den sets the same
     * two to 50.0 and 0.0.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 16.0)
                .method_26868(class_5134.field_23719, 0.3);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(1, new SpiderGotoDenGoal(this, 1.0));
        field_6201.method_6277(2, new class_1394(this, 0.8));
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return SpiderSounds.MONSTER_SPIDER_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return SpiderSounds.MONSTER_SPIDER_DEATH;
    }

    @Override
    public HomeTetherComponent getTether() {
        return tether;
    }

    @Override
    public void setHomePos(class_2338 pos) {
        tether.setHomePos(pos);
    }

    @Override
    public boolean method_18410() {
        return tether.getHomePos() != null;
    }

    @Override
    public boolean shouldReturnHome() {
        // Day is judged by ConstantRealmTime from the level and its time value, so a spider
        // outside only heads home once that returns true.
        return ConstantRealmTime.isDay(method_73183(), method_73183().method_8532());
    }

    @Override
    public void method_5652(class_11372 out) {
        // super runs first and the tether's data is added after it; method_5749 reads in the same
        // order.
        super.method_5652(out);
        tether.toNBT(out);
    }

    @Override
    public void method_5749(class_11368 in) {
        super.method_5749(in);
        tether.fromNBT(in);
    }
}
