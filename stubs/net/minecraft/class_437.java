// Stand-in for Minecraft 1.21.5's client Screen (class_437): whether Shift is held.
package net.minecraft;

public abstract class class_437 {
    public static boolean shiftDown;

    /**
     * A settable flag here; Minecraft reads the keyboard.
     */
    public static boolean method_25442() { return shiftDown; }
}
