package com.selnero.block.blockentity.custom;

import com.selnero.block.blockentity.ModBlockEntities;
import com.selnero.block.custom.MoleHillBlock;
import com.selnero.entity.ModEntities;
import com.selnero.entity.animal.MoleWormEntity;
import com.selnero.entity.util.stateutil.DenBlockEntity;
import com.selnero.world.time.ConstantRealmTime;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1264;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * Buffer of deposited stacks that can release one mole at a time at night. Stacks are kept
 * oldest-first, at most MAX_STORED_STACKS of them.
 */
public class MoleHillBlockEntity extends class_2586 implements DenBlockEntity {
    public static final int MAX_STORED_STACKS = 64;

    private final Deque<class_1799> storedItems = new ArrayDeque<>();
    private boolean hasMole = true;
    private int releaseDelay = 0;

    public MoleHillBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.MOLE_HILL_BLOCK_ENTITY, pos, state);
    }

    /** Stores a copy of the stack in the mole hill. */
    public void depositItem(class_1799 stack) {
        // Empty stacks are ignored, so they never take one of the 64 places.
        if (stack.method_7960()) return;
        // FIFO: remove whole stacks from the front if at capacity
        if (storedItems.size() >= MAX_STORED_STACKS) {
            // A full hill drops its oldest stack instead of refusing the new one.
            storedItems.pollFirst();
        }
        storedItems.addLast(stack.method_7972());
        method_5431();
    }

    public int getStoredCount() {
        return storedItems.size();
    }

    public boolean isFull() {
        return storedItems.size() >= MAX_STORED_STACKS;
    }

    public boolean isEmpty() {
        return storedItems.isEmpty();
    }

    /** Drops all stored items into the world and clears the buffer. */
    public void dropAllItems() {
        // Does nothing, and keeps the buffer, when no level is attached or on the client side.
        if (field_11863 == null || field_11863.method_8608()) return;
        class_2338 pos = method_11016();
        for (class_1799 stack : storedItems) {
            class_1264.method_5449(field_11863, pos.method_10263(), pos.method_10264(), pos.method_10260(), stack);
        }
        storedItems.clear();
        method_5431();
    }

    public boolean hasMole() {
        return hasMole;
    }

    /** Mole returns home. */
    public void moleReturned() {
        hasMole = true;
        method_5431();
    }

    /** The hill's mole is out without a release, as the mole that built the hill is. */
    public void moleLeft() {
        hasMole = false;
        method_5431();
    }

    /** A mole handed back to this den by a den goal is a mole that has come home. */
    @Override
    public void occupantReturned(class_1308 occupant) {
        moleReturned();
    }

    // ─── Server ticker ───────────────────────────────────────────────────────

    public void serverTick(class_3218 level) {
        // The cooldown blocks the night check entirely: after a release, 40 ticks pass before
        // hasMole is looked at again.
        if (releaseDelay > 0) {
            releaseDelay--;
            return;
        }

        // Release mole at night
        boolean isNight = !ConstantRealmTime.isDay(level, level.method_8532());
        // hasMole is cleared on spawn and set again only by moleReturned, so at most one mole is
        // out per hill.
        if (isNight && hasMole) {
            spawnMole(level);
        }
    }

    private void spawnMole(class_3218 level) {
        class_2338 pos = method_11016();
        // Find a free spawn point in front of or beside the mole hill
        class_2338 spawnPos = findSpawnPos(level, pos);
        // With no free block, hasMole stays true and no cooldown is set, so the spawn is retried
        // every tick.
        if (spawnPos == null) return; // wait until there's room

        MoleWormEntity mole = new MoleWormEntity(ModEntities.MOLE_WORM, level);
        mole.method_33574(class_243.method_24955(spawnPos));
        mole.setHomePos(pos);
        mole.setUnderground(true);
        level.method_8649(mole);

        hasMole = false;
        releaseDelay = 40; // short cooldown before next mole
        method_5431();
    }

    private class_2338 findSpawnPos(class_3218 level, class_2338 denPos) {
        // Tries front, then left, then right. The block behind is never used.
        class_2350 facing = method_11010().method_11654(MoleHillBlock.FACING);
        class_2338 front = denPos.method_10093(facing);
        if (level.method_8320(front).method_26215()) return front;
        class_2338 left = denPos.method_10093(facing.method_10160());
        if (level.method_8320(left).method_26215()) return left;
        class_2338 right = denPos.method_10093(facing.method_10170());
        if (level.method_8320(right).method_26215()) return right;
        return null;
    }

    // ─── NBT ─────────────────────────────────────────────────────────────────

    @Override
    protected void method_11014(class_11368 in) {
        super.method_11014(in);
        storedItems.clear();
        in.method_71437("StoredItems", class_1799.field_24671).method_71456()
          .filter(s -> !s.method_7960())
          .forEach(storedItems::addLast);
        // A missing key defaults to true. releaseDelay is not saved, so a reload restarts with no
        // cooldown.
        hasMole = in.method_71433("HasMole", true);
    }

    @Override
    protected void method_11007(class_11372 out) {
        super.method_11007(out);
        class_11372.class_11373<class_1799> list = out.method_71467("StoredItems", class_1799.field_24671);
        for (class_1799 stack : storedItems) {
            list.method_71484(stack);
        }
        out.method_71472("HasMole", hasMole);
    }
}
