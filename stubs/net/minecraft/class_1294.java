// Stand-in for Minecraft 1.21.5's StatusEffects (class_1294): the effects the mod gives, by name.
package net.minecraft;

public class class_1294 {
    public static final class_6880<String> field_5924 = () -> "regeneration", field_5904 = () -> "speed", field_5913 = () -> "jump_boost",
            field_5910 = () -> "strength", field_5918 = () -> "fire_resistance", field_5925 = () -> "night_vision",
            field_5907 = () -> "resistance", field_5926 = () -> "luck";
}
