// Stand-in for Minecraft's MusicSound: a track and how often it may start.
package net.minecraft;

public record class_5195(class_6880<class_3414> sound, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
}
