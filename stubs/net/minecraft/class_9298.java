// Stand-in for Minecraft's SuspiciousStewEffectsComponent: the effects a flower gives a stew.
package net.minecraft;

import java.util.List;

public record class_9298(List<class_6880<class_1291>> effects) {
}
