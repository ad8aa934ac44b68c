// Stand-in for GeckoLib's per-animatable cache: the animatable's data by ticket and its animation managers by id.
package software.bernie.geckolib.animatable.instance;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.constant.dataticket.DataTicket;

public class AnimatableInstanceCache {
	private final Map<DataTicket<?>, Object> data = new HashMap<>();
	private final Map<Long, AnimatableManager<?>> managers = new HashMap<>();
	private final GeoAnimatable animatable;

	public AnimatableInstanceCache(GeoAnimatable animatable) {
		this.animatable = animatable;
	}

	public AnimatableManager<?> getManagerForId(long id) {
		return managers.computeIfAbsent(id, key -> new AnimatableManager<>(animatable));
	}

	public <D> void setData(DataTicket<D> ticket, D value) {
		data.put(ticket, value);
	}

	@SuppressWarnings("unchecked")
	public <D> D getData(DataTicket<D> ticket) {
		return (D) data.get(ticket);
	}
}
