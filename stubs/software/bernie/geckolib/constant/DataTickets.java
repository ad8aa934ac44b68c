// Stand-in for GeckoLib's built-in data tickets.
package software.bernie.geckolib.constant;

import software.bernie.geckolib.constant.dataticket.DataTicket;

public final class DataTickets {
	public static final DataTicket<Boolean> INVISIBLE_TO_PLAYER = new DataTicket<>("invisible_to_player");
	public static final DataTicket<Integer> PACKED_OVERLAY = new DataTicket<>("packed_overlay");
	public static final DataTicket<Integer> RENDER_COLOR = new DataTicket<>("render_color");

	private DataTickets() {
	}
}
