// Stand-in for GeckoLib's render state.
package software.bernie.geckolib.renderer.base;

public interface GeoRenderState {
}
