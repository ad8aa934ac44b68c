// Stand-in for GeckoLib's render provider of an item.
package software.bernie.geckolib.animatable.client;

import net.minecraft.class_1304;
import net.minecraft.class_1799;

import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public interface GeoRenderProvider {
	default GeoArmorRenderer<?, ?> getGeoArmorRenderer(class_1799 stack, class_1304 slot) {
		return null;
	}

	default GeoItemRenderer<?> getGeoItemRenderer() {
		return null;
	}
}
