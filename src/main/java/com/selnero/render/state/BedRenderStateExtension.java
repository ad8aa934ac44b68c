package com.selnero.render.state;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The selnero$ prefix keeps these accessors from colliding with members of implementing
 * types.
 */
@Environment(EnvType.CLIENT)
public interface BedRenderStateExtension {
    boolean selnero$isPigmanBed();
    void selnero$setPigmanBed(boolean value);
}
