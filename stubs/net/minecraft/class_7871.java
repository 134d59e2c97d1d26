// Stand-in for the game (Minecraft): RegistryEntryLookup, finds an entry by id.
package net.minecraft;

public interface class_7871<T> {
    T get(class_2960 id);
}
