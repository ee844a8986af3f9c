// Stand-in for Minecraft 1.21.5's RegistryKey (class_5321): the id of a registry or of an entry in one.
package net.minecraft;

public class class_5321<T> {
    private final class_2960 value;

    class_5321(class_2960 value) { this.value = value; }

    /**
     * Drops the registry here; Minecraft keeps it and prints it in toString.
     */
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return new class_5321<>(value);
    }

    @Override
    public String toString() { return value.toString(); }
}
