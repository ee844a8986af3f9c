// Stand-in for Minecraft 1.21.5's Registries (class_7923): the item registry.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>() {
        private final Map<String, class_1792> entries = new LinkedHashMap<>();

        @Override
        public Map<String, class_1792> entries() { return entries; }
    };
}
