// Stand-in for Minecraft 1.21.5's ServerWorld (class_3218): the server's world, which counts the particles spawned.
package net.minecraft;

public class class_3218 extends class_1937 {
    public int particles;

    public class_3218() { super(false); }

    public int method_65096(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        particles += count;
        return count;
    }
}
