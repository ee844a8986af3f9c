// Stand-in for Minecraft 1.21.5's Box (class_238): the space between two corners.
package net.minecraft;

public class class_238 {
    private final class_243 first, second;

    public class_238(class_243 first, class_243 second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Includes both corners; Minecraft's Box.contains excludes the maximum edge.
     */
    public boolean contains(class_243 pos) {
        return between(pos.field_1352, first.field_1352, second.field_1352) && between(pos.field_1351, first.field_1351, second.field_1351)
                && between(pos.field_1350, first.field_1350, second.field_1350);
    }

    private static boolean between(double value, double a, double b) { return value >= Math.min(a, b) && value <= Math.max(a, b); }
}
