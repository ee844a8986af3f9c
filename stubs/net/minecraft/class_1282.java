// Stand-in for Minecraft 1.21.5's DamageSource (class_1282): who attacks.
package net.minecraft;

public class class_1282 {
    public final class_1297 attacker;

    class_1282(class_1297 attacker) { this.attacker = attacker; }
}
