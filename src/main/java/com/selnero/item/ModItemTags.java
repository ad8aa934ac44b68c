/*
 * Declares item tag keys in the selnero namespace. Each key only names a tag; the items in it come
 * from the tag file with the same path.
 */
package com.selnero.item;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ModItemTags {
    public static final class_6862<class_1792> MEAT_FOODS = class_6862.method_40092(
            class_7924.field_41197,
            class_2960.method_60655("selnero", "meat_foods")
    );
    public static final class_6862<class_1792> VEGETARIAN_FOODS = class_6862.method_40092(
            class_7924.field_41197,
            class_2960.method_60655("selnero", "vegetarian_foods")
    );

    /**
     * FLINT_TOOL_MATERIALS and RAW_GOLDEN_TOOL_MATERIALS are the repair tags of the two materials
     * in ModsToolMaterial.
     */
    public static final class_6862<class_1792> FLINT_TOOL_MATERIALS = class_6862.method_40092(
            class_7924.field_41197,
            class_2960.method_60655("selnero", "flint_tool_materials")
    );

    public static final class_6862<class_1792> RAW_GOLDEN_TOOL_MATERIALS = class_6862.method_40092(
            class_7924.field_41197,
            class_2960.method_60655("selnero", "raw_golden_tool_materials")
    );
}
