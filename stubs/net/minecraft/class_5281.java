// Stand-in for Minecraft's StructureWorldAccess: the level as world generation sees it.
package net.minecraft;

public interface class_5281 extends class_10225 {
}
