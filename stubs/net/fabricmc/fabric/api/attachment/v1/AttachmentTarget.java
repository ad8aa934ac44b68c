// Stand-in for Fabric API's attachment target, which Fabric adds to entities.
package net.fabricmc.fabric.api.attachment.v1;

public interface AttachmentTarget {
	<A> A getAttachedOrCreate(AttachmentType<A> type);
}
