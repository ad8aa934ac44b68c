// Stand-in for GeckoLib's animated block entity: its animation data, kept in its instance cache.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.constant.dataticket.SerializableDataTicket;

public interface GeoBlockEntity extends GeoAnimatable {
	default <D> void setAnimData(SerializableDataTicket<D> ticket, D data) {
		getAnimatableInstanceCache().setData(ticket, data);
	}

	default <D> D getAnimData(DataTicket<D> ticket) {
		return getAnimatableInstanceCache().getData(ticket);
	}
}
