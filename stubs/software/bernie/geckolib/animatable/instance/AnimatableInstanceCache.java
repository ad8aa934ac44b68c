// Stand-in for GeckoLib's per-animatable cache: the animatable's data by ticket.
package software.bernie.geckolib.animatable.instance;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.constant.dataticket.DataTicket;

public class AnimatableInstanceCache {
	private final Map<DataTicket<?>, Object> data = new HashMap<>();

	public AnimatableInstanceCache(GeoAnimatable animatable) {
	}

	public <D> void setData(DataTicket<D> ticket, D value) {
		data.put(ticket, value);
	}

	@SuppressWarnings("unchecked")
	public <D> D getData(DataTicket<D> ticket) {
		return (D) data.get(ticket);
	}
}
