/*
 * Ground navigation that refuses two path node types, which the class doc describes as door nodes,
 * and otherwise keeps every decision of its parent navigation.
 */
package com.selnero.entity.ai.navigation;

import net.minecraft.class_1308;
import net.minecraft.class_1409;
import net.minecraft.class_1937;
import net.minecraft.class_7;

/**
 * 疯猪人专用地面寻路导航。
 *
 * <p>在原版 GroundPathNavigation 基础上增加门节点过滤：
 * <ol>
 *   <li>禁止跳进/穿过门（DOOR_OPEN / DOOR_WOOD_CLOSED）</li>
 * </ol>
 */
public class PigmanGroundPathNavigation extends class_1409 {

    public PigmanGroundPathNavigation(class_1308 mob, class_1937 level) {
        super(mob, level);
    }

    /**
     * 禁止门节点。
     */
    @Override
    protected boolean method_26338(class_7 type) {
        // 禁止开门（DOOR_OPEN）和可开关的木门（DOOR_WOOD_CLOSED）
        if (type == class_7.field_19
                || type == class_7.field_47413) {
            return false;
        }
        // Every other node type keeps the parent's answer.
        return super.method_26338(type);
    }
}
