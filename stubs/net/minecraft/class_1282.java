// Stand-in for Minecraft 1.21.5's DamageSource (class_1282).
package net.minecraft;

public class class_1282 {
}
