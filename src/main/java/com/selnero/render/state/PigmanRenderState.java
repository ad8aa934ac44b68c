/*
 * GeckoLib render state on class_10034 that holds a ticket-keyed data map plus speech text, a
 * speech sequence, a speech tick count and two boolean flags.
 */
package com.selnero.render.state;

import it.unimi.dsi.fastutil.objects.Reference2ObjectOpenHashMap;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10034;
import net.minecraft.class_5481;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class PigmanRenderState extends class_10034 implements GeoRenderState {
    private final Map<DataTicket<?>, Object> dataMap = new Reference2ObjectOpenHashMap<>();
    /**
     * Every extra field starts empty, zero or false, and speechSequence starts as
     * class_5481.field_26385, so a state that has not been filled holds neutral values.
     */
    public String speechText = "";
    public class_5481 speechSequence = class_5481.field_26385;
    public int speechTicks = 0;
    public boolean isSleeping = false;
    public boolean useSmileTexture = false;

    @Override
    public <D> void addGeckolibData(DataTicket<D> dataTicket, @Nullable D data) {
        this.dataMap.put(dataTicket, data);
    }

    @Override
    public boolean hasGeckolibData(DataTicket<?> dataTicket) {
        return this.dataMap.containsKey(dataTicket);
    }

    @Override
    @SuppressWarnings("unchecked")
    @Nullable
    public <D> D getGeckolibData(DataTicket<D> dataTicket) {
        // Unchecked: correct only while every value was stored through addGeckolibData under its
        // matching ticket.
        return (D) this.dataMap.get(dataTicket);
    }

    @Override
    public Map<DataTicket<?>, Object> getDataMap() {
        return this.dataMap;
    }
}
