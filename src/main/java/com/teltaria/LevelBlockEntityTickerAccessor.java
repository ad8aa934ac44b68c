/*
 * Mixin accessor exposing the private field_27082 list of the world class through the getter
 * selnero$getBlockEntityTickers.
 */
package com.teltaria;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_5562;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1937.class)
public interface LevelBlockEntityTickerAccessor {
    @Accessor("field_27082")
    List<class_5562> selnero$getBlockEntityTickers();

}
