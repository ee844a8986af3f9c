// Stand-in for Minecraft 1.21.5's NbtCompound (class_2487): typed values by name.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10582(String key, String value) { values.put(key, value); }

    public void method_10544(String key, long value) { values.put(key, value); }

    public Optional<String> method_10558(String key) { return values.get(key) instanceof String value ? Optional.of(value) : Optional.empty(); }

    public Optional<Long> method_10537(String key) { return values.get(key) instanceof Long value ? Optional.of(value) : Optional.empty(); }

    class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }
}
