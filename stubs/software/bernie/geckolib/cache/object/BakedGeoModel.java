// Stand-in for GeckoLib's baked model: the bones named in a .geo.json file.
package software.bernie.geckolib.cache.object;

import java.util.Set;

import net.minecraft.class_2960;

public record BakedGeoModel(class_2960 id, Set<String> bones) {
	public boolean hasBone(String name) {
		return bones.contains(name);
	}
}
