package com.selnero.block.component;

// Implemented by blocks that produce a sanity aura.
public interface BlockSanityAuraProvider {

    /**
     * This can be one shared instance, so setMaxDistSq on it changes the aura for every block of
     * that type.
     */
    BlockSanityAura getBlockSanityAura();
}
