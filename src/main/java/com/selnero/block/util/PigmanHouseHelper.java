package com.selnero.block.util;

import com.selnero.block.ModBlocks;
import com.selnero.tag.ModBlockTags;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;

import net.minecraft.class_1922;
import net.minecraft.class_2244;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_3218;
import net.minecraft.class_4538;

import org.jetbrains.annotations.Nullable;

/**
 * Checks whether a pigman bed stands in a valid house: enclosing structure, a ceiling, headroom,
 * room to spawn a pigman, and a nearby door and light.
 */
public final class PigmanHouseHelper {
    private PigmanHouseHelper() {}

    /**
     * Horizontal scan radius. A column counts when dx² + dz² ≤ 64, so (8,0) is in and (6,6), at
     * 72, is out. This gives 197 columns.
     */
    public static final int HOUSE_RADIUS = 8;

    /** Vertical slice for doors around bed Y. */
    private static final int DOOR_SCAN_Y_RADIUS = 2;
    /** Vertical slice above bed for light blocks. */
    private static final int LIGHT_SCAN_Y_ABOVE = 12;

    /** Pigman hitbox size used for spawn clearance checks. */
    private static final double PIGMAN_WIDTH = 0.6D;
    /**
     * Spawn box is 0.6 wide, centred on the point, and 1.95 tall from its Y. For example, x runs
     * from v.x - 0.3 to v.x + 0.3.
     */
    private static final double PIGMAN_HEIGHT = 1.95D;

    public static boolean isHouseLightBlock(class_1922 level, class_2338 pos) {
        return level.method_8320(pos).method_26164(ModBlockTags.PIGMAN_HOUSE_LIGHT_BLOCKS);
    }

    public static boolean isHouseDoorBlock(class_1922 level, class_2338 pos) {
        class_2680 st = level.method_8320(pos);
        return st.method_26204() instanceof class_2323 || st.method_26164(ModBlockTags.PIGMAN_HOUSE_DOORS);
    }

    /**
     * True if a beside-bed spawn point exists and a pigman-sized box fits there without collisions.
     */
    public static boolean canSpawnPigmanNearBed(class_3218 level, class_2338 footPos) {
        class_243 c = findSpawnBesideBed(level, footPos);
        if (c == null) {
            return false;
        }
        class_238 b = new class_238(
                c.field_1352 - PIGMAN_WIDTH * 0.5d, c.field_1351, c.field_1350 - PIGMAN_WIDTH * 0.5d,
                c.field_1352 + PIGMAN_WIDTH * 0.5d, c.field_1351 + PIGMAN_HEIGHT, c.field_1350 + PIGMAN_WIDTH * 0.5d);
        return level.method_8587(null, b);
    }

    /**
     * Probes the four cells around the bed foot (sides first, then behind and in front) for solid ground
     * with two free cells above and a collision-free pigman box; returns the first such position.
     */
    @Nullable
    public static class_243 findSpawnBesideBed(class_3218 level, class_2338 footPos) {
        // The block at footPos must have the facing property; reading it from any other block
        // throws.
        class_2680 st = level.method_8320(footPos);
        class_2350 facing = st.method_11654(class_2244.field_11177);
        // Order sets preference: the first direction that passes wins, so the side cells are
        // returned before the cells behind and in front.
        class_2350[] tryDirs = {
                facing.method_10170(),
                facing.method_10160(),
                facing.method_10153(),
                facing,
        };
        for (class_2350 d : tryDirs) {
            class_2338 cell = footPos.method_10093(d);
            class_2680 ground = level.method_8320(cell.method_10074());
            class_2680 cellState = level.method_8320(cell);
            class_2680 aboveState = level.method_8320(cell.method_10084());
            // Needs solid ground below, and neither the cell nor the one above may be solid.
            // Non-solid blocks can still fail the box test that follows.
            if (!ground.method_51366()) {
                continue;
            }
            if (cellState.method_51366() || aboveState.method_51366()) {
                continue;
            }
            class_243 v = class_243.method_24955(cell);
            class_238 b = new class_238(
                    v.field_1352 - PIGMAN_WIDTH * 0.5d, v.field_1351, v.field_1350 - PIGMAN_WIDTH * 0.5d,
                    v.field_1352 + PIGMAN_WIDTH * 0.5d, v.field_1351 + PIGMAN_HEIGHT, v.field_1350 + PIGMAN_WIDTH * 0.5d);
            if (level.method_8587(null, b)) {
                return v;
            }
        }
        return null;
    }

    public static boolean isValidPigmanBedPair(class_3218 level, class_2338 footPos) {
        class_2680 st = level.method_8320(footPos);
        // Rejects anything that is not the foot part of a pigman bed, so a head position returns
        // false.
        if (!st.method_27852(ModBlocks.PIGMAN_BED) || st.method_11654(class_2244.field_9967) != class_2742.field_12557) {
            return false;
        }
        class_2350 facing = st.method_11654(class_2244.field_11177);
        // The head lies one step from the foot in the facing direction. Both halves must agree on
        // facing, which rules out mismatched halves.
        class_2338 head = footPos.method_10093(facing);
        class_2680 hs = level.method_8320(head);
        if (!hs.method_27852(ModBlocks.PIGMAN_BED) || hs.method_11654(class_2244.field_9967) != class_2742.field_12560) {
            return false;
        }
        return hs.method_11654(class_2244.field_11177) == facing;
    }

    /**
     * True if a structural block is below the bed part or beside it horizontally; a block only above does not count.
     */
    public static boolean hasFootOrHeadStructureBesidesOnlyAbove(class_4538 level, class_2338 stand) {
        // The result depends only on the block below and the four horizontal sides. The block
        // above never makes it true.
        boolean down = isStructuralSolid(level, stand.method_10074());
        boolean side = false;
        for (class_2350 d : class_2350.class_2353.field_11062) {
            if (isStructuralSolid(level, stand.method_10093(d))) {
                side = true;
                break;
            }
        }
        boolean onlyUp = isStructuralSolid(level, stand.method_10084());
        if (!down && !side) {
            if (onlyUp) {
                return false;
            }
            return false;
        }
        return true;
    }

    private static boolean isStructuralSolid(class_4538 level, class_2338 pos) {
        class_2680 st = level.method_8320(pos);
        // Air never counts. Otherwise, a sturdy top face or a solid block does.
        if (st.method_26215()) {
            return false;
        }
        return st.method_26206(level, pos, class_2350.field_11036) || st.method_51366();
    }

    /**
     * True if any solid block lies in the column above the bed up to the world's top.
     */
    public static boolean hasCeilingRay(class_3218 level, class_2338 bedAnchor) {
        // Scans from one above the anchor up to maxY, with one read per block of height. Non-air
        // blocks that are not solid are skipped rather than ending the scan.
        int maxY = level.method_31600();
        class_2338 p = bedAnchor.method_10086(1);
        for (int y = p.method_10264(); y <= maxY; y++) {
            class_2338 q = new class_2338(p.method_10263(), y, p.method_10260());
            class_2680 st = level.method_8320(q);
            if (st.method_26215()) {
                continue;
            }
            if (st.method_51366()) {
                return true;
            }
        }
        return false;
    }

    /** The two cells above the bed cell must be passable. */
    private static boolean columnTwoHighClear(class_3218 level, class_2338 bedCell) {
        // Checks only dy 1 and 2; the bed cell itself is not tested.
        for (int dy = 1; dy <= 2; dy++) {
            class_2338 p = bedCell.method_10086(dy);
            if (!isPassableForMobHead(level, p)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isPassableForMobHead(class_3218 level, class_2338 pos) {
        class_2680 st = level.method_8320(pos);
        if (st.method_26215()) {
            return true;
        }
        return !st.method_51366();
    }

    /**
     * Runs every house check for the bed at {@code footPos} with the given door/light match.
     */
    public static boolean passesFullHouseCheck(class_3218 level, class_2338 footPos, HouseMatch hm, BiPredicate<class_2338, class_2338> doorLightFreeForBed) {
        // Must run first: the later steps read the bed's facing property, which throws on a block
        // without it.
        if (!isValidPigmanBedPair(level, footPos)) {
            return false;
        }
        class_2680 st = level.method_8320(footPos);
        class_2350 facing = st.method_11654(class_2244.field_11177);
        class_2338 head = footPos.method_10093(facing);
        // The local neighbour checks run before the full column scan in hasCeilingRay.
        if (!hasFootOrHeadStructureBesidesOnlyAbove(level, footPos) || !hasFootOrHeadStructureBesidesOnlyAbove(level, head)) {
            return false;
        }
        if (!hasCeilingRay(level, footPos)) {
            return false;
        }
        if (!hasSleepingHeadroom(level, footPos)) {
            return false;
        }
        if (!canSpawnPigmanNearBed(level, footPos)) {
            return false;
        }
        // The door and light in hm are not re-checked as blocks here; only the predicate's verdict
        // for this bed matters.
        if (!doorLightFreeForBed.test(hm.doorPos(), hm.lightPos())) {
            return false;
        }
        return true;
    }

    /**
     * Both the foot and the head cell need two passable cells above them.
     */
    public static boolean hasSleepingHeadroom(class_3218 level, class_2338 footPos) {
        // Precondition: footPos holds a bed, or the facing read throws.
        class_2350 facing = level.method_8320(footPos).method_11654(class_2244.field_11177);
        class_2338 head = footPos.method_10093(facing);
        return columnTwoHighClear(level, footPos) && columnTwoHighClear(level, head);
    }

    public record HouseMatch(class_2338 doorPos, class_2338 lightPos) {}

    /**
     * Collects doors and lights within a circle of {@link #HOUSE_RADIUS} around the bed and pairs
     * every door with every light.
     */
    public static List<HouseMatch> enumerateHouseMatches(class_3218 level, class_2338 bedAnchor) {
        List<HouseMatch> out = new ArrayList<>();
        List<class_2338> doors = new ArrayList<>();
        List<class_2338> lights = new ArrayList<>();
        int bx = bedAnchor.method_10263();
        int by = bedAnchor.method_10264();
        int bz = bedAnchor.method_10260();
        // Doors are sought from 2 below to 2 above bed Y, and lights from bed Y up to 12 above.
        // Each column costs 5 + 13 = 18 reads, so the full scan is 197 × 18 = 3546 reads.
        for (int dx = -HOUSE_RADIUS; dx <= HOUSE_RADIUS; dx++) {
            for (int dz = -HOUSE_RADIUS; dz <= HOUSE_RADIUS; dz++) {
                if (dx * dx + dz * dz > HOUSE_RADIUS * HOUSE_RADIUS) {
                    continue;
                }
                for (int dy = -DOOR_SCAN_Y_RADIUS; dy <= DOOR_SCAN_Y_RADIUS; dy++) {
                    class_2338 p = new class_2338(bx + dx, by + dy, bz + dz);
                    if (isHouseDoorBlock(level, p)) {
                        doors.add(p.method_10062());
                    }
                }
                for (int dy = 0; dy <= LIGHT_SCAN_Y_ABOVE; dy++) {
                    class_2338 p = new class_2338(bx + dx, by + dy, bz + dz);
                    if (isHouseLightBlock(level, p)) {
                        lights.add(p.method_10062());
                    }
                }
            }
        }
        // Every door is paired with every light, so 2 doors and 3 lights give 6 matches. No doors
        // or no lights gives an empty list.
        for (class_2338 d : doors) {
            for (class_2338 l : lights) {
                out.add(new HouseMatch(d, l));
            }
        }
        return out;
    }

}
