// Stand-in for Minecraft's Path: the cells a mob walks through in order, the point where the walk ends, and how far along the mob is.
package net.minecraft;

import java.util.List;

public class class_11 {
	private final List<class_9> nodes;
	private final class_243 end;
	private final boolean reachesTarget;
	private int next;

	public class_11(List<class_9> nodes, class_243 end, boolean reachesTarget) {
		this.nodes = List.copyOf(nodes);
		this.end = end;
		this.reachesTarget = reachesTarget;
	}

	/** Every node has been walked. */
	public boolean method_46() {
		return next >= nodes.size();
	}

	/** The node walked last, or null before the first. */
	public class_9 method_30850() {
		return next > 0 && next <= nodes.size() ? nodes.get(next - 1) : null;
	}

	/** The node being walked to, or null once the path is done. */
	public class_9 method_29301() {
		return next < nodes.size() ? nodes.get(next) : null;
	}

	public int length() {
		return nodes.size();
	}

	public class_9 node(int index) {
		return nodes.get(index);
	}

	public int nextIndex() {
		return next;
	}

	public void setNextIndex(int next) {
		this.next = Math.max(0, Math.min(nodes.size(), next));
	}

	/** Where the mob stops: the target itself, or the last cell when the path ends short of it or only has to come near. */
	public class_243 end() {
		return end;
	}

	/** False when the target could not be reached and the path only leads as near as it could. */
	public boolean reachesTarget() {
		return reachesTarget;
	}
}
