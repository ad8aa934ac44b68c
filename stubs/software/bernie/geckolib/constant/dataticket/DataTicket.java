// Stand-in for GeckoLib's data ticket: a named, typed key for animation data.
package software.bernie.geckolib.constant.dataticket;

public class DataTicket<D> {
	private final String id;

	public DataTicket(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
