// Stand-in for GeckoLib's item renderer.
package software.bernie.geckolib.renderer;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends GeoAnimatable> {
	public GeoItemRenderer(GeoModel<T> model) {
	}
}
