// Stand-in for Minecraft 1.21.5's SoundEvents (class_3417): the sounds the mod plays, each named by its field.
package net.minecraft;

public class class_3417 {
    public static final class_6880<class_3414> field_14717 = () -> new class_3414("item.trident.riptide_3");
    public static final class_3414 field_15119 = new class_3414("field_15119"), field_14550 = new class_3414("field_14550"),
            field_15013 = new class_3414("field_15013"), field_14703 = new class_3414("field_14703"),
            field_14970 = new class_3414("field_14970"), field_14627 = new class_3414("field_14627"),
            field_15026 = new class_3414("field_15026");
}
