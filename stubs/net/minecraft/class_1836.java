// Stand-in for Minecraft 1.21.5's TooltipType (class_1836).
package net.minecraft;

public interface class_1836 {
    boolean method_8035();
}
