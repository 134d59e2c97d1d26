// Stand-in for the game (Minecraft): ParticleTypes, the ones the mod spawns; particles do nothing here.
package net.minecraft;

public class class_2398 {
    public static final Object field_11204 = new Object();
    public static final Object field_11205 = new Object();
    public static final Object field_11211 = new Object();
    public static final Object field_11214 = new Object();
    public static final Object field_11216 = new Object();
    public static final Object field_11221 = new Object();
    public static final Object field_11227 = new Object();
    public static final Object field_22246 = new Object();
}
