// Stand-in for Minecraft 1.21.5's ToolMaterial (class_9886).
package net.minecraft;

/**
 * Holds no durability, speed or damage values, unlike the game's record.
 */
public record class_9886() {
    public static final class_9886 field_52590 = new class_9886();
}
