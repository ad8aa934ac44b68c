// Stand-in for GeckoLib's armour renderer.
package software.bernie.geckolib.renderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T extends GeoItem, R> {
	public GeoArmorRenderer(GeoModel<T> model) {
	}
}
