// Stand-in for Minecraft 1.21.5's LivingEntity (class_1309): health, the stack in hand and status effects.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    public float health = 20.0F;
    public class_1799 held;
    public final Map<class_6880<?>, class_1293> effects = new LinkedHashMap<>();

    protected class_1309(class_1937 world, class_243 pos) { super(world, pos); }

    public class_1799 method_5998(class_1268 hand) { return held; }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.type, effect);
        return true;
    }

    @Override
    public boolean method_5805() { return health > 0; }

    /**
     * Takes the whole amount off health, without Minecraft's armour, resistance or hurt-cooldown
     * handling.
     */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) return false;
        health = Math.max(0, health - amount);
        return true;
    }
}
