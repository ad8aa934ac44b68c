/*
 * Implements a floating, gecko-animated ambient mob that watches one player: each server tick it
 * zeroes its vertical velocity, turns to face its target, and teleports back in front of that
 * player when more than 20 blocks away horizontally. Its lifecycle is a three-phase state (APPEAR,
 * IDLE, DISAPPEAR) kept in tracked data, so the server advances it in the tick while the client's
 * animation controller only reads it to pick a clip. Every 20 ticks it checks lifetime, player
 * distance, daytime and light, and any failing condition starts the DISAPPEAR phase, which
 * discards the entity five ticks later. The spawner sets target, texture and lifetime before
 * adding it to the level.
 */
package com.selnero.entity.ambient;

import com.selnero.world.time.ConstantRealmTime;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1331;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CreepyEyesEntity extends class_1314 implements GeoEntity {

    /**
     * Holds the AnimPhase ordinal as a tracked integer so the client sees the phase the server
     * sets; getAnimPhase maps any out-of-range value to IDLE.
     */
    private static final class_2940<Integer> DATA_ANIM_PHASE = class_2945.method_12791(CreepyEyesEntity.class, class_2943.field_13327);
    /**
     * Texture choice, defaulting to 1 and kept within 1 to 3 by setTextureIndex.
     */
    private static final class_2940<Integer> DATA_TEXTURE_INDEX = class_2945.method_12791(CreepyEyesEntity.class, class_2943.field_13327);

    private enum AnimPhase { APPEAR, IDLE, DISAPPEAR }

    private static final RawAnimation APPEAR_ANIM  = RawAnimation.begin().thenPlay("appear");
    private static final RawAnimation BLINK_ANIM   = RawAnimation.begin().thenLoop("blink");
    private static final RawAnimation DISAPPEAR_ANIM = RawAnimation.begin().thenPlay("disappear");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    private class_1657 targetPlayer;

    /**
     * Ticks since the last phase change; reset when APPEAR becomes IDLE and when disappearing
     * starts, and only compared against a limit in those two phases.
     */
    private int animPhaseTicks = 0;

    /** appear →10 ticks 后切换 IDLE，disappear → [5 ticks 后移除] */
    private static final int APPEAR_TICKS = 10;
    private static final int DISAPPEAR_TICKS = 5;

    /** 存活上限 */
    private int maxLifetimeTicks = 400;

    /**
     * Counts up to 20 and wraps, so despawn conditions are checked once every 20 ticks while the
     * entity is not disappearing.
     */
    private int despawnCheckTicks = 0;

    public CreepyEyesEntity(class_1299<? extends class_1314> type, class_1937 level) {
        super(type, level);
        this.field_6207 = new class_1331(this, 20, true);
        this.field_5960 = true;
        this.method_5875(true);
        this.method_5684(true);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // New entities start in APPEAR, so their first ten server ticks play the appear clip.
        builder.method_56912(DATA_ANIM_PHASE, AnimPhase.APPEAR.ordinal());
        builder.method_56912(DATA_TEXTURE_INDEX, 1);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308
            .method_26828()
            .method_26868(class_5134.field_23716, 20.0D)
            .method_26868(class_5134.field_23720, 0.6D)
            .method_26868(class_5134.field_23719, 0.3D);
    }

    /** 悬浮/飞行导航，不受重力；防摔伤由 method_5623 保证 */
    @Override
    protected class_1408 method_5965(class_1937 level) {
        class_1407 nav = new class_1407(this, level);
        nav.method_70687(false);
        nav.method_6354(true);
        return nav;
    }

    // ==================== 重力 / 防摔伤 ====================

    /**
     * 五彩斑斓之黑的眼睛不受重力，因此不会拖着水平速度下落。
     * 每 tick 只保留水平速度，抑制 y 轴分量。
     */
    @Override
    public void method_5773() {
        super.method_5773();
        // 每 tick 强制 noGravity
        this.field_5960 = true;
        // 抑制垂直重力速度：若有非零 y 速度，清零并保留 xz 速度
        class_243 vel = this.method_18798();
        // Only the vertical component is cleared, e.g. a velocity of (0.1, -0.08, 0.2) becomes
        // (0.1, 0, 0.2).
        if (vel.field_1351 != 0.0) {
            this.method_18800(vel.field_1352, 0.0, vel.field_1350);
        }

        // The rest runs only on the server; clients follow the phase through tracked data.
        if (this.method_73183().method_8608()) return;

        // ---------- 动画阶段推进 ----------
        updateAnimPhase();
        // A disappearing entity skips facing, teleporting and despawn checks, so it stays in place
        // during its five-tick fade.
        if (this.getAnimPhase() == AnimPhase.DISAPPEAR) return; // disappear 期间不做其他事

        // ---------- AI 逻辑 ----------
        facingTowardPlayer();
        // Runs after facing because facing may pick a new target, which the teleport check then
        // uses.
        checkTeleport();

        // ---------- 定时检查消失条件 ----------
        despawnCheckTicks++;
        if (despawnCheckTicks >= 20) {
            despawnCheckTicks = 0;
            checkDespawnConditions();
        }
    }

    // ==================== 动画阶段 ====================

    private void updateAnimPhase() {
        animPhaseTicks++;
        AnimPhase phase = this.getAnimPhase();
        // With APPEAR_TICKS at 10, the counter reaches 10 on the tenth tick and the phase becomes
        // IDLE.
        if (phase == AnimPhase.APPEAR && animPhaseTicks >= APPEAR_TICKS) {
            this.setAnimPhase(AnimPhase.IDLE);
            animPhaseTicks = 0;
        } else if (phase == AnimPhase.DISAPPEAR && animPhaseTicks >= DISAPPEAR_TICKS) {
            // Discards the entity on the fifth tick after startDisappear reset the counter.
            this.method_31472();
        }
    }

    /** 开始消失动画（DISAPPEAR 阶段播完后删除实体） */
    private void startDisappear() {
        // Repeated calls return here, so the counter is not reset and removal is not postponed.
        if (this.getAnimPhase() == AnimPhase.DISAPPEAR) return;
        this.setAnimPhase(AnimPhase.DISAPPEAR);
        animPhaseTicks = 0;
        this.method_5942().method_6340();
    }

    // ==================== AI ====================

    /**
     * 面朝最近玩家（或指定目标玩家）
     */
    private void facingTowardPlayer() {
        // A target set by setTargetPlayer is kept while it is alive, even if another player is
        // closer; only a missing or dead target is replaced by the nearest player within 100
        // blocks.
        if (targetPlayer == null || !targetPlayer.method_5805()) {
            // 如果没有指定目标，寻找最近玩家
            targetPlayer = this.method_73183().method_18460(this, 100.0);
            if (targetPlayer == null) return;
        }
        class_243 diff = targetPlayer.method_73189().method_1020(this.method_73189());
        // Yaw is atan2(-dx, dz) in degrees: a player straight along +z gives 0, one along +x gives
        // -90.
        double yaw = Math.toDegrees(Math.atan2(-diff.field_1352, diff.field_1350));
        this.method_36456((float) yaw);
        this.field_6241 = this.method_36454();
        this.field_6283 = this.method_36454();
    }

    /**
     * 超出玩家 20 格（水平距离）时传送到玩家面向方向附近
     */
    private void checkTeleport() {
        if (targetPlayer == null || !targetPlayer.method_5805()) return;
        class_243 playerPos = targetPlayer.method_73189();
        class_243 eyesPos = this.method_73189();
        // 只检查水平距离
        double dx = eyesPos.field_1352 - playerPos.field_1352;
        double dz = eyesPos.field_1350 - playerPos.field_1350;
        double hDist = Math.sqrt(dx * dx + dz * dz);
        // Vertical distance is ignored, so a player 15 blocks away horizontally and 30 above
        // triggers nothing.
        if (hDist <= 20.0) return;

        teleportNearPlayer(playerPos);
    }

    /** 在玩家面向方向 ±70° 内传送，距离 11-13 格，高度随机偏移 */
    private void teleportNearPlayer(class_243 playerPos) {
        float playerYaw = targetPlayer.method_36454();
        double baseAngle = Math.toRadians(playerYaw);
        // 在 baseAngle ± 70° 内随机
        double spreadRad = Math.toRadians(70.0);
        // The random term spans [-1, 1), so the offset lies within ±70 degrees; a draw of 0.75
        // adds +35 degrees.
        double angle = baseAngle + (this.method_59922().method_43058() * 2.0 - 1.0) * spreadRad;

        // Radius falls in [11, 13).
        double radius = 11.0 + this.method_59922().method_43058() * 2.0;
        // A yaw faces (-sin, +cos), so X takes the negative sine to land in front of the player.
        double newX = playerPos.field_1352 - Math.sin(angle) * radius;
        double newZ = playerPos.field_1350 + Math.cos(angle) * radius;
        // 高度随机偏移，使其难以被发现
        double newY = playerPos.field_1351 + (this.method_59922().method_43058() * 4.0 - 1.0);
        this.method_5859(newX, newY, newZ);

    }

    /** 检查各种消失条件（存活上限 / 附近无玩家 / 距玩家 ≤5 格 / 白天 / 亮度 >5） */
    private void checkDespawnConditions() {
        // 存活上限
        if (this.field_6012 >= maxLifetimeTicks) {
            // Age is compared only at these 20-tick checks, so a 400-tick lifetime starts the fade
            // at the first check with age of at least 400.
            startDisappear();
            return;
        }

        // 找最近玩家
        class_1657 nearest = this.method_73183().method_18460(this, 100.0);
        if (nearest == null) {
            startDisappear();
            return;
        }
        // 距玩家 ≤5 格（平方距离 ≤ 25）
        if (this.method_5858(nearest) <= 25.0) {
            startDisappear();
            return;
        }

        // 白天
        if (ConstantRealmTime.isDay(this.method_73183(), this.method_73183().method_8532())) {
            startDisappear();
            return;
        }
        // 当前位置亮度 > 5
        int blockLight = this.method_73183().method_8314(class_1944.field_9282, this.method_24515());
        // Same light type and threshold as the spawner's spot check, so a spawn spot fails later
        // only if its light rises or the entity has moved.
        if (blockLight > 5) {
            startDisappear();
        }
    }

    // ==================== 物理 ====================

    /**
     * 不推开其他实体
     */
    @Override
    public void method_5697(class_1297 entity) {
        // 不推开其他实体
    }

    /**
     * 防止因 noGravity 累积的垂直速度被落地方块判定为"摔落"，
     * 也防止播放落地音效
     */
    @Override
    protected void method_5623(double y, boolean onGround, class_2680 state, class_2338 pos) {
        // 忽略落地，不累积摔落距离，不触发方块落地逻辑
    }

    /**
     * 不可推（悬浮生物不应被推动）
     */
    @Override
    public boolean method_5810() {
        return false;
    }

    // ==================== 动画 ====================

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Transition length 0; the lambda reads the tracked phase on each animation update and
        // picks the matching clip, with blink looping during IDLE.
        AnimationController<CreepyEyesEntity> controller = new AnimationController<>("controller", 0, state -> {
            return switch (this.getAnimPhase()) {
                case APPEAR  -> state.setAndContinue(APPEAR_ANIM);
                case IDLE    -> state.setAndContinue(BLINK_ANIM);
                case DISAPPEAR -> state.setAndContinue(DISAPPEAR_ANIM);
            };
        });
        controllers.add(controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    // ==================== Getter / Setter ====================

    public void setTargetPlayer(class_1657 player) { this.targetPlayer = player; }

    /**
     * The spawner compares this with a player to count eyes already assigned to that player.
     */
    public class_1657 getTargetPlayer() { return targetPlayer; }

    public void setMaxLifetimeTicks(int ticks) {
        // Read only by the periodic despawn check; stays 400 when never set.
        this.maxLifetimeTicks = ticks;
    }

    public void setTextureIndex(int idx) {
        // Clamps to 1..3, e.g. 0 becomes 1 and 5 becomes 3.
        this.field_6011.method_12778(DATA_TEXTURE_INDEX, class_3532.method_15340(idx, 1, 3));
    }

    public int getTextureIndex() {
        return this.field_6011.method_12789(DATA_TEXTURE_INDEX);
    }

    private AnimPhase getAnimPhase() {
        int ord = this.field_6011.method_12789(DATA_ANIM_PHASE);
        if (ord >= 0 && ord < AnimPhase.values().length) return AnimPhase.values()[ord];
        return AnimPhase.IDLE;
    }

    private void setAnimPhase(AnimPhase phase) {
        this.field_6011.method_12778(DATA_ANIM_PHASE, phase.ordinal());
    }
}
