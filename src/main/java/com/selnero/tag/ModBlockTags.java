package com.selnero.tag;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Block tag keys in the selnero namespace. Which blocks belong to each comes from data tag
 * files at these paths. MINEABLE_HAMMER follows the mineable/ path style of tool tags.
 */
public class ModBlockTags {

    public static final class_6862<class_2248> PIGMAN_CHOPPABLE =
            class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("selnero", "pigman_choppable"));

    public static final class_6862<class_2248> PIGMAN_MINEABLE =
            class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("selnero", "pigman_mineable"));

    public static final class_6862<class_2248> MINEABLE_HAMMER =
            class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("selnero", "mineable/hammer"));

    public static final class_6862<class_2248> PIGMAN_HOUSE_DOORS =
            class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("selnero", "pigman_house_doors"));

    public static final class_6862<class_2248> PIGMAN_HOUSE_LIGHT_BLOCKS =
            class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("selnero", "pigman_house_light_blocks"));
}
