// Stand-in for Minecraft 1.21.5's Box (class_238): the space between two corners.
package net.minecraft;

public class class_238 {
    private final class_243 min, max;

    public class_238(class_243 first, class_243 second) {
        min = new class_243(Math.min(first.field_1352, second.field_1352), Math.min(first.field_1351, second.field_1351), Math.min(first.field_1350, second.field_1350));
        max = new class_243(Math.max(first.field_1352, second.field_1352), Math.max(first.field_1351, second.field_1351), Math.max(first.field_1350, second.field_1350));
    }

    public boolean contains(class_243 pos) {
        return pos.field_1352 >= min.field_1352 && pos.field_1352 <= max.field_1352 && pos.field_1351 >= min.field_1351
                && pos.field_1351 <= max.field_1351 && pos.field_1350 >= min.field_1350 && pos.field_1350 <= max.field_1350;
    }
}
