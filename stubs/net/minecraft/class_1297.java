// Stand-in for Minecraft 1.21.5's Entity (class_1297): a thing in a world with its position, look, velocity and sneaking.
package net.minecraft;

public abstract class class_1297 {
    private final class_1937 world;
    public class_243 pos, look = new class_243(0, 0, 1), velocity = new class_243(0, 0, 0);
    public boolean sneaking, field_6037;

    protected class_1297(class_1937 world, class_243 pos) {
        this.world = world;
        this.pos = pos;
        world.entities.add(this);
    }

    public class_243 method_19538() { return pos; }

    public double method_23317() { return pos.field_1352; }

    public double method_23318() { return pos.field_1351; }

    public double method_23321() { return pos.field_1350; }

    public class_1937 method_37908() { return world; }

    public boolean method_5715() { return sneaking; }

    public boolean method_5805() { return true; }

    /**
     * Ignores tickDelta and normalizes the look field, while Minecraft computes this vector from
     * pitch and yaw.
     */
    public class_243 method_5828(float tickDelta) { return look.method_1029(); }

    public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); }

    public abstract boolean method_64397(class_3218 world, class_1282 source, float amount);
}
