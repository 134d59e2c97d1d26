// Stand-in for the game (Minecraft): PersistentStateType, an id, a constructor and a codec.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.function.Function;

public record class_10741<T extends class_18>(String id, Function<class_18.class_10740, T> constructor,
                                              Function<class_18.class_10740, Codec<T>> codec, Object fixer) {
}
