/*
 * Goal that has a mole needing a new den pick a random free spot in its current 16 by 16 chunk,
 * walk there and place a MOLE_HILL facing the mole's own direction. method_6264 searches only when
 * needsNewDen and isBuildCooldownDone hold, and at most every 20th call. method_6268 walks until
 * within 1.5 blocks, then places the den or picks a new spot if the old one is no longer valid.
 * After placement, onDenBuilt receives the position and buildTarget is cleared, which ends the
 * goal.
 */
package com.selnero.entity.ai.goal.animal;

import com.selnero.block.ModBlocks;
import com.selnero.block.blockentity.custom.MoleHillBlockEntity;
import com.selnero.block.custom.MoleHillBlock;
import com.selnero.entity.animal.MoleWormEntity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_3218;

/**
 * 放置巢穴：
 * 鼹鼠需要新巢穴且建造冷却结束时，在当前区块内、当前高度上下2格范围中
 * 随机选一个合法位置，移动过去并放置鼹鼠丘。
 */
public class MoleWormBuildDenGoal extends class_1352 {
    private final MoleWormEntity mole;
    /**
     * Starts at 0, so the first eligible check searches immediately; afterwards 19 of each 20
     * checks return false without searching.
     */
    private int checkTick = 0;
    private class_2338 buildTarget = null;

    public MoleWormBuildDenGoal(MoleWormEntity mole) {
        this.mole = mole;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (!mole.needsNewDen()) return false;
        if (!mole.isBuildCooldownDone()) return false;

        if (--checkTick > 0) return false;
        checkTick = 20;

        buildTarget = findBuildPos();
        return buildTarget != null;
    }

    @Override
    public boolean method_6266() {
        // The goal ends as soon as the mole no longer needs a den or the target is cleared, for
        // example right after placeDen succeeds or when a new pick finds nothing.
        if (!mole.needsNewDen()) return false;
        return buildTarget != null;
    }

    @Override
    public void method_6269() {
        if (buildTarget == null) return;
        navigateTo(buildTarget);
    }

    @Override
    public void method_6268() {
        if (buildTarget == null) return;

        // Squared distance to the block's horizontal centre at its base y; 2.25 means within 1.5
        // blocks.
        double distSq = mole.method_5649(
            buildTarget.method_10263() + 0.5, buildTarget.method_10264(), buildTarget.method_10260() + 0.5);

        if (distSq <= 2.25) {
            // 到达放置位置，建造巢穴
            placeDen();
        } else if (mole.method_5942().method_6357()) {
            navigateTo(buildTarget);
        }
    }

    @Override
    public void method_6270() {
        buildTarget = null;
        mole.method_5942().method_6340();
    }

    private void navigateTo(class_2338 pos) {
        mole.method_5942().method_6337(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 1.0);
    }

    private void placeDen() {
        if (!(mole.method_73183() instanceof class_3218 serverLevel)) return;
        if (buildTarget == null) return;

        // The spot is rechecked on arrival. If it fails, a new random target is stored and
        // method_6268 later navigates to it. If the search returns null instead, method_6266 ends
        // the goal.
        if (!isValidDenPos(serverLevel, buildTarget)) {
            // 位置不合法，重新寻找
            buildTarget = findBuildPos();
            return;
        }

        // 放置巢穴方块
        serverLevel.method_8652(buildTarget,
            ModBlocks.MOLE_HILL.method_9564()
                .method_11657(MoleHillBlock.FACING, mole.method_5735()),
            3);
        // The builder stands outside, so the new hill counts its mole as out.
        if (serverLevel.method_8321(buildTarget) instanceof MoleHillBlockEntity den) den.moleLeft();

        // 通知鼹鼠巢穴已建成
        mole.onDenBuilt(buildTarget);
        // Clearing the target after onDenBuilt makes method_6266 return false on its next check.
        buildTarget = null;
    }

    private class_2338 findBuildPos() {
        if (!(mole.method_73183() instanceof class_3218 serverLevel)) return null;

        class_2338 origin = mole.method_24515();
        // Shifting right by 4 and back left by 4 rounds down to the chunk corner, negatives
        // included: x = -5 gives chunk -1 and baseX -16, so x runs from -16 to -1.
        int chunkX = origin.method_10263() >> 4;
        int chunkZ = origin.method_10260() >> 4;

        List<class_2338> candidates = new ArrayList<>();
        int baseX = chunkX << 4;
        int baseZ = chunkZ << 4;

        for (int x = baseX; x < baseX + 16; x++) {
            for (int z = baseZ; z < baseZ + 16; z++) {
                // Each of the 256 columns is tested at five heights, origin y-2 to y+2, so up to
                // 1280 candidates are gathered. One index is then drawn with
                // method_43048(candidates.size()).
                for (int y = origin.method_10264() - 2; y <= origin.method_10264() + 2; y++) {
                    class_2338 pos = new class_2338(x, y, z);
                    if (isValidDenPos(serverLevel, pos)) {
                        candidates.add(pos);
                    }
                }
            }
        }
        if (candidates.isEmpty()) return null;
        return candidates.get(serverLevel.method_8409().method_43048(candidates.size()));
    }

    private boolean isValidDenPos(class_3218 level, class_2338 pos) {
        // 位置必须是空气
        if (!level.method_8320(pos).method_26215()) return false;
        // 正下方顶面必须坚固
        class_2338 below = pos.method_10074();
        if (!level.method_8320(below).method_26206(level, below, class_2350.field_11036)) return false;
        // 没有其他巢穴
        class_2586 be = level.method_8321(pos);
        if (be instanceof MoleHillBlockEntity) return false;
        return true;
    }
}
