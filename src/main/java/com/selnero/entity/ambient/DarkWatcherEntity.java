/*
 * Defines a hovering ambient mob that faces a target player, keeps 12 to 15 blocks away from them
 * horizontally, and removes itself after a short disappear phase. Each update turns it toward the
 * target, advances an animation phase stored in DATA_ANIM_PHASE, and every 20 updates runs despawn
 * checks. Any failed check starts the disappear phase. The same stored phase decides both when the
 * entity is removed and which GeckoLib clip the controller plays. A follow goal picks path targets
 * around the player, and a custom move control flies the entity toward each one.
 */
package com.selnero.entity.ambient;

import com.selnero.world.time.ConstantRealmTime;

import java.util.EnumSet;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1331;
import net.minecraft.class_1335;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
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

/**
 * 黑暗窥伺者 - 当理智值 sanity < 130 且夜晚时在远处随机生成，
 * 在玩家周围一定距离漫游，满足条件时播放消失动画后移除。
 */
public class DarkWatcherEntity extends class_1314 implements GeoEntity {
    /**
     * Holds the AnimPhase ordinal in entity data registered through class_2945. setAnimPhase
     * writes it, and both getAnimPhase and the animation controller read it.
     */
    private static final class_2940<Integer> DATA_ANIM_PHASE = class_2945.method_12791(DarkWatcherEntity.class, class_2943.field_13327);

    private static final RawAnimation APPEAR_ANIM = RawAnimation.begin().thenPlay("appear");
    private static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation DISAPPEAR_ANIM = RawAnimation.begin().thenPlay("disappear");
    /**
     * These update counts, not the clip lengths, decide the phase changes: APPEAR becomes IDLE
     * after 10 updates, and DISAPPEAR removes the entity after 5.
     */
    private static final int APPEAR_DURATION_TICKS = 10;
    private static final int DISAPPEAR_DURATION_TICKS = 5;
    /**
     * Compared with field_6012 only inside checkDespawnConditions, which runs every 20 updates, so
     * the disappear can start up to 19 updates after this limit is passed.
     */
    private static final int MAX_LIFETIME_TICKS = 2400; // 2分钟最大存在时间
    
    /**
     * DATA_ANIM_PHASE stores ordinals, so reordering these constants changes what every stored
     * value means.
     */
    private enum AnimPhase {
        APPEAR,
        IDLE,
        DISAPPEAR
    }
    
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Set by the spawner and by the follow goal each time it starts, and never cleared, so it can
     * hold a dead player. That is why the facing code checks for null and for method_5805.
     */
    private class_1657 targetPlayer; // 追踪的目标玩家
    private int despawnCheckTicks = 0;
    /**
     * Reset only when entering IDLE or DISAPPEAR. During IDLE it keeps counting up, but nothing
     * reads it in that phase.
     */
    private int animPhaseTicks = 0; // 当前动画阶段的计时

    /**
     * Installs the flying move control before any goal runs. The collision flag set here is set
     * again on every update.
     */
    public DarkWatcherEntity(class_1299<? extends class_1314> entityType, class_1937 level) {
        super(entityType, level);
        this.field_6207 = new WatcherMoveControl(this);
        this.field_5960 = true; // 无碰撞
        this.method_5684(true); // 无敌（不可被攻击）
    }
    
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // New watchers start in APPEAR, so their first 10 updates play the appear clip.
        builder.method_56912(DATA_ANIM_PHASE, AnimPhase.APPEAR.ordinal());
    }

    @Override
    protected void method_5959() {
        // 自定义追踪目标：以玩家为中心，保持约 12-15 格距离
        this.field_6201.method_6277(1, new DarkWatcherFollowGoal(this));
        // 注视玩家
        this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 64f, 1f));
    }

    /**
     * The move control multiplies its speed by field_23720 while airborne and by field_23719 on
     * the ground, so 0.45 and 0.22 are the airborne and grounded speed factors.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23720, 0.45)
                .method_26868(class_5134.field_23719, 0.22);
    }

    /**
     * This is the navigation the follow goal sends targets to through method_6337 and that
     * startDisappear calls method_6340 on.
     */
    @Override
    protected class_1408 method_5965(class_1937 level) {
        class_1407 nav = new class_1407(this, level);
        nav.method_70687(false);
        nav.method_6354(true);
        return nav;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        
        // 保持无碰撞
        this.field_5960 = true;
        
        // Facing, phase changes and despawn checks below run only when method_8608 is false. The
        // other side only sees the phase through DATA_ANIM_PHASE.
        if (this.method_73183().method_8608()) {
            return;
        }
        
        // 更新朝向目标玩家
        if (targetPlayer != null && targetPlayer.method_5805()) {
            double dx = targetPlayer.method_23317() - this.method_23317();
            double dy = targetPlayer.method_23320() - this.method_23320();
            double dz = targetPlayer.method_23321() - this.method_23321();
            double dist = Math.sqrt(dx * dx + dz * dz);
            // Yaw is atan2(dz, dx) in degrees minus 90. For a player at dx=0, dz=10, atan2 gives
            // 90, so the yaw is 0. Pitch is negated, so a player above gives a negative pitch:
            // dy=5 with a horizontal distance of 5 gives -45.
            float yaw = (float) (class_3532.method_15349(dz, dx) * 180.0 / Math.PI) - 90.0f;
            float pitch = (float) -(class_3532.method_15349(dy, dist) * 180.0 / Math.PI);
            this.method_36456(yaw);
            this.method_36457(pitch);
        }
        
        // 更新动画阶段计时（先更新，再检查消失条件）
        updateAnimationPhase();
        
        // 如果正在消失阶段，不再更新消失检查
        if (getAnimPhase() == AnimPhase.DISAPPEAR) {
            // Once disappearing, the watcher only counts down to removal, so the despawn counter
            // stops here.
            return;
        }
        
        // The counter starts at 0, so the first check comes on the 20th update, after the
        // 10-update appear phase has already ended.
        despawnCheckTicks++;
        if (despawnCheckTicks >= 20) { // 每秒检查一次
            despawnCheckTicks = 0;
            checkDespawnConditions();
        }
    }
    
    /**
     * Only APPEAR and DISAPPEAR end by themselves; IDLE lasts until startDisappear is called.
     * Because startDisappear resets the counter after this method has already run in that update,
     * removal comes on the 5th update that follows.
     */
    private void updateAnimationPhase() {
        animPhaseTicks++;
        
        if (getAnimPhase() == AnimPhase.APPEAR && animPhaseTicks >= APPEAR_DURATION_TICKS) {
            // 出现动画结束，进入空闲阶段
            setAnimPhase(AnimPhase.IDLE);
            animPhaseTicks = 0;
        } else if (getAnimPhase() == AnimPhase.DISAPPEAR && animPhaseTicks >= DISAPPEAR_DURATION_TICKS) {
            // 消失阶段结束，移除实体
            this.method_31472();
        }
    }
    
    /**
     * Returns early when already disappearing, so repeated calls keep the running countdown
     * instead of restarting it.
     */
    private void startDisappear() {
        if (getAnimPhase() == AnimPhase.DISAPPEAR) {
            return; // 已经在消失阶段
        }
        setAnimPhase(AnimPhase.DISAPPEAR);
        animPhaseTicks = 0;
        this.method_5942().method_6340();
    }

    /**
     * Tests run in order, and the first one that fails starts the disappear: age, no player within
     * 100, nearest player within 5, daytime, then light. For example, a player 4 blocks away gives
     * a squared distance of 16, which is at most 25, so the watcher disappears.
     */
    private void checkDespawnConditions() {
        // 最大存在时间检查
        if (this.field_6012 >= MAX_LIFETIME_TICKS) {
            startDisappear();
            return;
        }
        
        // 检查最近的玩家
        class_1657 nearest = this.method_73183().method_18460(this, 100);
        if (nearest == null) {
            startDisappear();
            return;
        }
        
        // 最近玩家靠近到 5 格以内则消失
        if (this.method_5858(nearest) <= 5 * 5) {
            startDisappear();
            return;
        }
        
        // 白天则消失
        if (ConstantRealmTime.isDay(this.method_73183(), this.method_73183().method_8532())) {
            startDisappear();
            return;
        }
        
        // 检查所在位置的方块光照等级（如果光源太亮则消失）
        int lightLevel = this.method_73183().method_8314(class_1944.field_9282, this.method_24515());
        if (lightLevel > 5) {
            startDisappear();
        }
    }

    @Override
    public void method_5697(class_1297 entity) {
        // 不推开其他实体
    }
    
    @Override
    protected void method_5623(double y, boolean onGround, class_2680 state, class_2338 pos) {
        // 忽略坠落处理
    }
    
    @Override
    public boolean method_5810() {
        return false; // 无法被推动
    }

    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar controllers) {
        // Transition length 0 means a phase change cuts straight to the next clip. The lambda
        // reads the stored phase each time it runs, so changing the phase through setAnimPhase is
        // enough to switch the clip.
        final AnimationController<DarkWatcherEntity> controller = new AnimationController<>("controller", 0, state -> {
            return switch (getAnimPhase()) {
                case APPEAR -> state.setAndContinue(APPEAR_ANIM);
                case IDLE -> state.setAndContinue(IDLE_ANIM);
                case DISAPPEAR -> state.setAndContinue(DISAPPEAR_ANIM);
            };
        });
        controllers.add(controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /**
     * Called by DarkWatcherSpawner when spawning, and by the follow goal whenever it starts.
     */
    public void setTargetPlayer(class_1657 player) {
        this.targetPlayer = player;
    }

    public class_1657 getTargetPlayer() {
        return this.targetPlayer;
    }
    
    /**
     * Any ordinal outside the enum falls back to IDLE, which gives the looping idle clip instead
     * of an index error.
     */
    private AnimPhase getAnimPhase() {
        int ordinal = this.field_6011.method_12789(DATA_ANIM_PHASE);
        if (ordinal < 0 || ordinal >= AnimPhase.values().length) {
            return AnimPhase.IDLE;
        }
        return AnimPhase.values()[ordinal];
    }
    
    private void setAnimPhase(AnimPhase phase) {
        this.field_6011.method_12778(DATA_ANIM_PHASE, phase.ordinal());
    }

    /**
     * 围绕玩家漫游的 Goal
     */
    class DarkWatcherFollowGoal extends class_1352 {
        private final DarkWatcherEntity watcher;
        /**
         * Both limits are horizontal distances from the player. Outside this ring the goal
         * re-paths to the 13.5 midpoint, and inside it the goal wanders within the ring.
         */
        private static final double MIN_DISTANCE = 12.0;
        private static final double MAX_DISTANCE = 15.0;
        private static final double FOLLOW_SPEED = 0.5;
        /**
         * Counts down by one per method_6268 call. While it is positive and method_6357 is false,
         * the wander branch keeps its current path.
         */
        private int repathCooldown = 0;

        DarkWatcherFollowGoal(DarkWatcherEntity watcher) {
            this.watcher = watcher;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        /**
         * Starts only when a player is within 100 blocks and the watcher is not disappearing. It
         * also retargets the watcher to that nearest player, who may not be the one it spawned
         * around.
         */
        @Override
        public boolean method_6264() {
            if (watcher.getAnimPhase() == AnimPhase.DISAPPEAR) {
                return false;
            }
            class_1657 player = watcher.method_73183().method_18460(watcher, 100);
            if (player == null) return false;
            watcher.setTargetPlayer(player);
            return true;
        }

        @Override
        public void method_6268() {
            class_1657 player = watcher.getTargetPlayer();
            if (player == null || !player.method_5805()) return;

            if (repathCooldown > 0) repathCooldown--;

            class_243 playerPos = player.method_73189();
            class_243 watcherPos = watcher.method_73189();

            // Y is zeroed so a height difference does not count toward the ring distance. Every
            // target uses the player's own Y.
            class_243 outward = new class_243(watcherPos.field_1352 - playerPos.field_1352, 0, watcherPos.field_1350 - playerPos.field_1350);
            double horizontalDist = outward.method_1033();
            // When the watcher is almost directly above or below the player, there is no usable
            // direction, so a random unit direction is used instead. Setting horizontalDist to 1
            // then forces the too-close branch.
            if (horizontalDist < 0.0001) {
                double angle = watcher.method_59922().method_43058() * Math.PI * 2;
                outward = new class_243(Math.cos(angle), 0, Math.sin(angle));
                horizontalDist = 1.0;
            }

            class_243 outwardDir = outward.method_1029();

            // 距离保持：过近 -> 向外修正到中值；过远 -> 只向玩家靠近限定距离，不直接传送到玩家位置
            if (horizontalDist < MIN_DISTANCE || horizontalDist > MAX_DISTANCE) {
                // Example: with the player at x=0 and the watcher at x=20, z=0, the distance of 20
                // is above 15, so the target becomes x=13.5. The watcher moves 6.5 blocks inward
                // instead of onto the player.
                double targetRadius = (MIN_DISTANCE + MAX_DISTANCE) / 2.0; // 例如 13.5
                class_243 targetPos = new class_243(
                        playerPos.field_1352 + outwardDir.field_1352 * targetRadius,
                        playerPos.field_1351,
                        playerPos.field_1350 + outwardDir.field_1350 * targetRadius
                );
                watcher.method_5942().method_6337(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, FOLLOW_SPEED);
                // After a correction, wandering waits 8 calls unless method_6357 reports true
                // first.
                repathCooldown = 8;
                return;
            }

            // 距离合适时只做轻微的切向漫游（侧移），避免每 tick 重新寻路
            if (repathCooldown <= 0 || watcher.method_5942().method_6357()) {
                double baseAngle = Math.atan2(outwardDir.field_1350, outwardDir.field_1352);
                // The angle offset is uniform in [-0.6, 0.6) radians, about ±34 degrees around the
                // current bearing. The radius is uniform in [12, 15).
                double angleOffset = (watcher.method_59922().method_43058() - 0.5) * 1.2; // small side movement
                double targetRadius = MIN_DISTANCE + watcher.method_59922().method_43058() * (MAX_DISTANCE - MIN_DISTANCE);
                double targetAngle = baseAngle + angleOffset;
                class_243 targetPos = new class_243(
                        playerPos.field_1352 + Math.cos(targetAngle) * targetRadius,
                        playerPos.field_1351,
                        playerPos.field_1350 + Math.sin(targetAngle) * targetRadius
                );
                watcher.method_5942().method_6337(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, 0.45);
                // The next wander comes after 20 to 34 calls, since method_43048(15) yields 0 to
                // 14.
                repathCooldown = 20 + watcher.method_59922().method_43048(15);
            }
        }
    }

    /**
     * 移动控制器（飞行）
     */
    class WatcherMoveControl extends class_1331 {
        public WatcherMoveControl(class_1308 mob) {
            super(mob, 20, true);
        }

        @Override
        public void method_6240() {
            // Acts only in state field_6378, which it switches to field_6377 at once, so each
            // target set by navigation is handled in one pass. In any other state it zeroes both
            // method_5976 and method_5930.
            if (this.field_6374 == class_1335.class_1336.field_6378) {
                this.field_6374 = class_1335.class_1336.field_6377;
                this.field_6371.method_5875(true);
                
                double dx = this.field_6370 - this.field_6371.method_23317();
                double dy = this.field_6369 - this.field_6371.method_23318();
                double dz = this.field_6367 - this.field_6371.method_23321();
                double distSq = dx * dx + dy * dy + dz * dz;
                
                // A squared distance below 2.5E-7, which is about 0.0005 blocks, counts as
                // arrived, and both inputs are zeroed.
                if (distSq < 2.5E-7F) {
                    this.field_6371.method_5976(0.0f);
                    this.field_6371.method_5930(0.0f);
                    return;
                }
                
                // 着地时使用移动速度，否则使用飞行速度
                float speed = this.field_6371.method_24828() ? (float) (this.field_6372 * this.field_6371.method_45325(class_5134.field_23719))
                                                    : (float) (this.field_6372 * this.field_6371.method_45325(class_5134.field_23720));
                // The speed is field_6372 times the attribute. For example, the follow goal's 0.5
                // times the airborne 0.45 gives 0.225.
                this.field_6371.method_6125(speed);
                // Turns toward the target, so the forward speed carries the watcher there.
                this.field_6371.method_36456((float) (class_3532.method_15349(dz, dx) * 180.0 / Math.PI) - 90.0f);
                
                double horizontalDist = Math.sqrt(dx * dx + dz * dz);
                if (Math.abs(dy) > 1E-5F || Math.abs(horizontalDist) > 1E-5F) {
                    float targetPitch = (float) -(class_3532.method_15349(dy, horizontalDist) * 180.0 / (float) Math.PI);
                    this.field_6371.method_36457(class_3532.method_17821(this.field_6371.method_36455(), targetPitch, 20f));
                    // The vertical input has the same magnitude as the forward speed; only its
                    // sign follows dy.
                    this.field_6371.method_5976(dy > 0.0 ? speed : -speed);
                }
            } else {
                this.field_6371.method_5875(false);
                this.field_6371.method_5976(0.0f);
                this.field_6371.method_5930(0.0f);
            }
        }
    }
}
