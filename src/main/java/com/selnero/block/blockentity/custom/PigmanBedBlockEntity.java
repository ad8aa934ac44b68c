/*
 * Keeps one pigman bound to a bed and respawns it after a cooldown. The server tick runs only on
 * one half of a valid bed pair, using that position as the key for house claims in
 * PigmanBedHouseClaims. While a pigman is bound, the tick only checks that it still exists.
 * Otherwise, once the respawn time is reached, the tick claims a free door and light of a nearby
 * house, spawns a pigman and records its UUID. The static death and removal handlers set the
 * cooldown as an absolute game time. The binding, cooldown and cached claim are saved and loaded
 * with the block.
 */
package com.selnero.block.blockentity.custom;

import com.selnero.block.saveddata.PigmanBedHouseClaims;
import com.selnero.block.util.PigmanHouseHelper;
import com.selnero.entity.ModEntities;
import com.selnero.entity.neutral.PigmanEntity;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1297;
import net.minecraft.class_1767;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2587;
import net.minecraft.class_2596;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class PigmanBedBlockEntity extends class_2587 {

    /** Respawn cooldown after the bound pigman dies (30 minutes). */
    public static final int RESPAWN_TICKS = 36_000;
    /** Shorter respawn cooldown after the bound pigman is removed without dying (5 minutes). */
    public static final int DESPAWN_RESPAWN_TICKS = 6_000;

    /**
     * Throttles house scans only in the cold-start state where respawnEligibleGameTime is 0. After
     * a real cooldown ends, trySpawnOrBind is tried every tick until a pigman spawns.
     */
    private static final int HOUSE_SCAN_INTERVAL = 40;
    /** Interval in ticks between house claim validation passes. */
    private static final int CLAIMS_VALIDATE_INTERVAL = 160;

    /** Ticks the bound pigman must be missing before the binding is dropped (~6 seconds). */
    private static final int ORPHAN_MISSING_DEBOUNCE_TICKS = 120;

    /**
     * Counts only ticks that pass the guards in serverTick. It drives both modulo intervals and is
     * not saved, so the intervals restart their phase after loading.
     */
    private int tickCounter;
    /** Consecutive ticks where {@link #boundPigmanUuid} was set but the entity was not found anywhere on the server. */
    private int missingBoundTicks;

    /**
     * Set only after a spawned pigman is accepted by the level. Cleared on death, on removal
     * alive, after the orphan debounce and when the bed is removed.
     */
    @Nullable
    private UUID boundPigmanUuid;

    /**
     * Level game time when respawn is allowed again. {@code 0} = eligible immediately (cold start).
     */
    private long respawnEligibleGameTime = 0L;

    /** If >= 0, migrate from legacy NBT field {@code RespawnTicks} after loading into {@link #respawnEligibleGameTime}. */
    private int legacyRespawnTicksToMigrate = -1;

    /** Cached copy of the claim held in {@link PigmanBedHouseClaims}. */
    @Nullable
    private class_2338 claimedDoorPos;
    /**
     * Always set and cleared together with claimedDoorPos from the same match. Both are only
     * written, saved and loaded here; claim checks go through PigmanBedHouseClaims.
     */
    @Nullable
    private class_2338 claimedLightPos;

    public PigmanBedBlockEntity(class_2338 pos, class_2680 state) {
        super(pos, state, class_1767.field_7957);
    }

    /**
     * Called when a pigman dies server-side; starts the {@link #RESPAWN_TICKS} cooldown on its home bed.
     */
    public static void handlePigmanDeath(class_3218 level, PigmanEntity pig) {
        // No home means no bed to notify. The instanceof check skips homes whose block entity is
        // no longer a pigman bed.
        class_2338 home = pig.getHomePos();
        if (home == null) return;
        if (level.method_8321(home) instanceof PigmanBedBlockEntity be) {
            // Passes the dead pigman's UUID so the bed can ignore pigmen it is not currently bound
            // to.
            be.onBoundPigmanDied(pig.method_5667(), level.method_8510());
        }
    }

    /**
     * Called when a pigman is removed without dying; starts the {@link #DESPAWN_RESPAWN_TICKS} cooldown on its home bed.
     */
    public static void handlePigmanRemovedAlive(class_3218 level, PigmanEntity pig) {
        class_2338 home = pig.getHomePos();
        if (home == null) return;
        if (level.method_8321(home) instanceof PigmanBedBlockEntity be) {
            be.onBoundPigmanRemovedAlive(pig.method_5667(), level.method_8510());
        }
    }

    /**
     * The cooldown is stored as an absolute time. A death at game time 5000 makes the bed eligible
     * again at 41000.
     */
    private void onBoundPigmanDied(UUID deadUuid, long gameTime) {
        if (boundPigmanUuid == null || !boundPigmanUuid.equals(deadUuid)) return;
        boundPigmanUuid = null;
        missingBoundTicks = 0;
        respawnEligibleGameTime = gameTime + RESPAWN_TICKS;
        this.method_5431();
    }

    /**
     * Same as a death but shorter: a removal at game time 5000 gives an eligible time of 11000.
     */
    private void onBoundPigmanRemovedAlive(UUID removedUuid, long gameTime) {
        if (boundPigmanUuid == null || !boundPigmanUuid.equals(removedUuid)) return;
        boundPigmanUuid = null;
        missingBoundTicks = 0;
        respawnEligibleGameTime = gameTime + DESPAWN_RESPAWN_TICKS;
        this.method_5431();
    }

    @Nullable
    private static PigmanEntity findBoundPigmanAcrossServer(class_3218 level, UUID uuid) {
        // A missing server returns null, which serverTick counts as a missing tick.
        MinecraftServer server = level.method_8503();
        if (server == null) {
            return null;
        }
        // Looks through every server level, so a pigman that is in another level still counts as
        // present. Only a living pigman with the UUID matches.
        for (class_3218 sl : server.method_3738()) {
            class_1297 e = sl.method_66347(uuid);
            if (e instanceof PigmanEntity p && p.method_5805()) {
                return p;
            }
        }
        return null;
    }

    /**
     * Releases every claim held by this bed and resets it to the cold-start state. It then frees
     * the bound pigman, if one is found, by clearing its home and waking it.
     */
    public void onRemoveBed(class_3218 level) {
        UUID id = boundPigmanUuid;
        PigmanBedHouseClaims.get(level).releaseForBed(this.method_11016());
        claimedDoorPos = null;
        claimedLightPos = null;
        boundPigmanUuid = null;
        missingBoundTicks = 0;
        respawnEligibleGameTime = 0L;
        legacyRespawnTicksToMigrate = -1;
        if (id != null) {
            // Unlike the orphan check, this lookup covers only this level, so a pigman in another
            // level keeps its home position.
            class_1297 e = level.method_66347(id);
            if (e instanceof PigmanEntity pig) {
                pig.setHomePos(null);
                if (pig.isAsleep()) {
                    pig.setAsleep(false);
                }
            }
        }
        this.method_5431();
    }

    /**
     * A value of -1 means there is nothing to migrate. An old relative count becomes an absolute
     * time once the level clock is known. For example, RespawnTicks 1200 read at game time 50000
     * gives 51200, and 0 makes the bed eligible immediately.
     */
    private void migrateLegacyRespawnIfNeeded(class_3218 level) {
        if (legacyRespawnTicksToMigrate < 0) {
            return;
        }
        int ticks = legacyRespawnTicksToMigrate;
        legacyRespawnTicksToMigrate = -1;
        if (ticks > 0) {
            respawnEligibleGameTime = level.method_8510() + ticks;
        } else {
            respawnEligibleGameTime = 0L;
        }
        this.method_5431();
    }

    public void serverTick(class_3218 level) {
        // Both bed halves carry this block entity. Only the half matching this BedPart value goes
        // on, so each bed runs this logic once per tick.
        if (this.method_11015()) return;
        class_2680 state = this.method_11010();
        if (!state.method_11654(class_2244.field_9967).equals(class_2742.field_12557)) return;
        class_2338 foot = this.method_11016();
        if (!PigmanHouseHelper.isValidPigmanBedPair(level, foot)) {
            return;
        }

        tickCounter++;

        // Every 160 counted ticks, this bed triggers a validation pass over all stored claims.
        if (tickCounter % CLAIMS_VALIDATE_INTERVAL == 0) {
            PigmanBedHouseClaims.get(level).validate(level);
        }

        migrateLegacyRespawnIfNeeded(level);

        long now = level.method_8510();

        // While bound and found, nothing else runs. A pigman must be missing for 120 consecutive
        // ticks before the binding drops, and any sighting resets the count. An orphaned binding
        // then gets the full death cooldown, so the eligibility check below returns at once.
        if (boundPigmanUuid != null) {
            PigmanEntity bound = findBoundPigmanAcrossServer(level, boundPigmanUuid);
            if (bound != null) {
                missingBoundTicks = 0;
                return;
            }
            missingBoundTicks++;
            if (missingBoundTicks < ORPHAN_MISSING_DEBOUNCE_TICKS) {
                return;
            }
            missingBoundTicks = 0;
            boundPigmanUuid = null;
            respawnEligibleGameTime = now + RESPAWN_TICKS;
            this.method_5431();
        }

        if (respawnEligibleGameTime > now) {
            return;
        }

        // Zero is reached only on first placement, after bed removal or on a migrated zero. In
        // that state scans happen every 40th counted tick; any later cooldown expiry retries every
        // tick.
        boolean coldStartEligible = (respawnEligibleGameTime == 0L);
        if (coldStartEligible && tickCounter % HOUSE_SCAN_INTERVAL != 0) {
            return;
        }

        trySpawnOrBind(level, foot);
    }

    /**
     * Tries each house match in turn. The cheap claim checks run first, then the full house check
     * reuses them as a predicate, and finally tryClaim takes the door and light. Any failure after
     * claiming releases every claim of this bed and moves to the next match. The method stops
     * after the first spawn that succeeds. If none succeeds, nothing changes and serverTick
     * retries later.
     */
    private void trySpawnOrBind(class_3218 level, class_2338 foot) {
        PigmanBedHouseClaims claims = PigmanBedHouseClaims.get(level);
        List<PigmanHouseHelper.HouseMatch> matches = PigmanHouseHelper.enumerateHouseMatches(level, foot);
        // The random order means a bed with several valid houses does not always take the first
        // enumerated one. This requires the returned list to be mutable.
        Collections.shuffle(matches);

        for (PigmanHouseHelper.HouseMatch match : matches) {
            if (!claims.isDoorFreeOrOwnedBy(match.doorPos(), foot)
                    || !claims.isLightFreeOrOwnedBy(match.lightPos(), foot)) {
                continue;
            }
            if (!PigmanHouseHelper.passesFullHouseCheck(level, foot, match,
                    (d, l) -> claims.isDoorFreeOrOwnedBy(d, foot) && claims.isLightFreeOrOwnedBy(l, foot))) {
                continue;
            }
            if (!claims.tryClaim(match.doorPos(), match.lightPos(), foot)) {
                continue;
            }
            claimedDoorPos = match.doorPos().method_10062();
            claimedLightPos = match.lightPos().method_10062();

            class_243 spawn = PigmanHouseHelper.findSpawnBesideBed(level, foot);
            if (spawn == null) {
                claims.releaseForBed(foot);
                claimedDoorPos = null;
                claimedLightPos = null;
                continue;
            }
            PigmanEntity pig = ModEntities.PIGMAN.method_5883(level, class_3730.field_16461);
            if (pig == null) {
                claims.releaseForBed(foot);
                claimedDoorPos = null;
                claimedLightPos = null;
                continue;
            }
            pig.method_5814(spawn.field_1352, spawn.field_1351, spawn.field_1350);
            // Gives the pigman a random facing between 0 and 360 degrees.
            pig.method_36456(level.method_8409().method_43057() * 360f);
            pig.setHomePos(foot);
            // Binding happens only if the level accepts the entity. A rejected spawn releases the
            // claim just made.
            if (level.method_8649(pig)) {
                boundPigmanUuid = pig.method_5667();
                missingBoundTicks = 0;
                this.method_5431();
                return;
            }
            claims.releaseForBed(foot);
            claimedDoorPos = null;
            claimedLightPos = null;
        }
    }

    @Override
    protected void method_11014(class_11368 in) {
        super.method_11014(in);
        // An empty string is how the save marks "unbound". A malformed UUID is also treated as
        // unbound rather than failing the load.
        String uuidStr = in.method_71428("BoundPigmanUuid", "");
        if (uuidStr.isEmpty()) {
            boundPigmanUuid = null;
        } else {
            try {
                boundPigmanUuid = UUID.fromString(uuidStr);
            } catch (IllegalArgumentException e) {
                boundPigmanUuid = null;
            }
        }

        // The absolute key wins when present. Otherwise the old relative RespawnTicks value, or 0
        // when absent, is queued for migrateLegacyRespawnIfNeeded on the next tick.
        if (in.method_71440("RespawnEligibleGameTime").isPresent()) {
            respawnEligibleGameTime = in.method_71440("RespawnEligibleGameTime").get();
            legacyRespawnTicksToMigrate = -1;
        } else {
            respawnEligibleGameTime = 0L;
            legacyRespawnTicksToMigrate = in.method_71424("RespawnTicks", 0);
        }

        // Coordinates are read only when the flag is set, so their 0 defaults never become a
        // claim.
        if (in.method_71433("HasClaimedDoor", false)) {
            claimedDoorPos = new class_2338(
                    in.method_71424("ClaimDoorX", 0),
                    in.method_71424("ClaimDoorY", 0),
                    in.method_71424("ClaimDoorZ", 0));
        } else {
            claimedDoorPos = null;
        }
        if (in.method_71433("HasClaimedLight", false)) {
            claimedLightPos = new class_2338(
                    in.method_71424("ClaimLightX", 0),
                    in.method_71424("ClaimLightY", 0),
                    in.method_71424("ClaimLightZ", 0));
        } else {
            claimedLightPos = null;
        }
    }

    @Override
    protected void method_11007(class_11372 out) {
        super.method_11007(out);
        // Writes an empty string for no binding, which the load code reads back as null.
        if (boundPigmanUuid != null) {
            out.method_71469("BoundPigmanUuid", boundPigmanUuid.toString());
        } else {
            out.method_71469("BoundPigmanUuid", "");
        }
        out.method_71466("RespawnEligibleGameTime", respawnEligibleGameTime);

        out.method_71472("HasClaimedDoor", claimedDoorPos != null);
        if (claimedDoorPos != null) {
            out.method_71465("ClaimDoorX", claimedDoorPos.method_10263());
            out.method_71465("ClaimDoorY", claimedDoorPos.method_10264());
            out.method_71465("ClaimDoorZ", claimedDoorPos.method_10260());
        }
        out.method_71472("HasClaimedLight", claimedLightPos != null);
        if (claimedLightPos != null) {
            out.method_71465("ClaimLightX", claimedLightPos.method_10263());
            out.method_71465("ClaimLightY", claimedLightPos.method_10264());
            out.method_71465("ClaimLightZ", claimedLightPos.method_10260());
        }
    }

    @Nullable
    public UUID getBoundPigmanUuid() {
        return boundPigmanUuid;
    }

    // ─── Update packet ───────────────────────────────────────────────────────

    public class_2596 method_38235() {
        // Returns the parent class's packet from method_38237.
        return super.method_38237();
    }
}
