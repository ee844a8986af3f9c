// Stand-in for Minecraft 1.21.5's ParticleTypes (class_2398): the particles the mod spawns.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11202 = new class_2400(), field_11203 = new class_2400(), field_11240 = new class_2400(),
            field_11207 = new class_2400(), field_11237 = new class_2400(), field_11201 = new class_2400(), field_11205 = new class_2400();
}
