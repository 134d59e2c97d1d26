// Stand-in for the game (Minecraft): NbtCompound, named tags as Java values (nested compounds, List, String, numbers, arrays).
package net.minecraft;

import java.util.LinkedHashMap;

public class class_2487 extends LinkedHashMap<String, Object> {
}
