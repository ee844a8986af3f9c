// Stand-in for Minecraft 1.21.5's Registry (class_2378): entries stored by their id.
package net.minecraft;

import java.util.Map;

public interface class_2378<T> {
    Map<String, T> entries();

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        // A repeated key overwrites here; Minecraft's registry throws instead.
        registry.entries().put(key.toString(), entry);
        return entry;
    }
}
