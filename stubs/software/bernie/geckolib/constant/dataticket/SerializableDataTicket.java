// Stand-in for GeckoLib's serializable data ticket: animation data the server sends to clients.
package software.bernie.geckolib.constant.dataticket;

import net.minecraft.class_2960;

public class SerializableDataTicket<D> extends DataTicket<D> {
	private SerializableDataTicket(class_2960 id) {
		super(id.toString());
	}

	public static SerializableDataTicket<Integer> ofInt(class_2960 id) {
		return new SerializableDataTicket<>(id);
	}
}
