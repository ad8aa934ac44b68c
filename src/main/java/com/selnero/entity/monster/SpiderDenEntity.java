package com.selnero.entity.monster;

import com.selnero.entity.util.stateutil.DenEntity;
import com.selnero.sound.SpiderSounds;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * The spider den: it stays where it stands and counts the spiders that have gone back into it.
 */
public class SpiderDenEntity extends class_1308 implements DenEntity {
    private int occupants;

    public SpiderDenEntity(class_1299<? extends class_1308> type, class_1937 level) {
        super(type, level);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 50.0)
                .method_26868(class_5134.field_23719, 0.0);
    }

    /** The den is not pushed around by the spiders that crowd it. */
    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    public void occupantReturned(class_1308 occupant) {
        occupants++;
    }

    public int getOccupants() {
        return occupants;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return SpiderSounds.SPIDERDEN_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return SpiderSounds.SPIDERDEN_DEATH;
    }
}
