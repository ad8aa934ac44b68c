// Stand-in for Minecraft's PersistentStateType: the id of a level's saved data, how to make it new and the codec it is saved with.
package net.minecraft;

import java.util.function.Function;

import com.mojang.serialization.Codec;

public record class_10741<T extends class_18>(String id, Function<Object, T> constructor, Function<Object, Codec<T>> codec, class_4284 dataFixType) {
}
