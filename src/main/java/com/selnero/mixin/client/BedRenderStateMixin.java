/*
 * Adds a per-instance pigman-bed flag to every class_11952 through the BedRenderStateExtension
 * interface; BedRendererMixin writes the flag when a state is filled and reads it when it picks
 * the texture.
 */
package com.selnero.mixin.client;

import com.selnero.render.state.BedRenderStateExtension;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11952;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Environment(EnvType.CLIENT)
@Mixin(class_11952.class)
public class BedRenderStateMixin implements BedRenderStateExtension {

    @Unique
    private boolean selnero$pigmanBed;

    @Override
    public boolean selnero$isPigmanBed() {
        return selnero$pigmanBed;
    }

    @Override
    public void selnero$setPigmanBed(boolean pigmanBed) {
        this.selnero$pigmanBed = pigmanBed;
    }
}
