/*
 * GeckoLib render state built on class_10042 with no fields of its own beyond a ticket-to-value
 * map that backs all four GeoRenderState methods.
 */
package com.selnero.render.state;

import it.unimi.dsi.fastutil.objects.Reference2ObjectOpenHashMap;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class DarkWatcherRenderState extends class_10042 implements GeoRenderState {
    private final Map<DataTicket<?>, Object> dataMap = new Reference2ObjectOpenHashMap<>();

    @Override
    public <D> void addGeckolibData(DataTicket<D> dataTicket, @Nullable D data) {
        // Storing again under a ticket overwrites the old value; storing null leaves the ticket
        // present, so hasGeckolibData is true while getGeckolibData returns null.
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
        return (D) this.dataMap.get(dataTicket);
    }

    @Override
    public Map<DataTicket<?>, Object> getDataMap() {
        // The live map is returned, so a caller's changes show up in later lookups.
        return this.dataMap;
    }
}
