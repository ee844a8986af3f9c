// Stand-in for Minecraft 1.21.5's Item (class_1792) and its Settings: an item's id and stack size.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 implements class_1935 {
    private final class_5321<class_1792> registryKey;
    private final int maxCount;

    public class_1792(class_1793 settings) {
        registryKey = settings.registryKey;
        maxCount = settings.maxCount;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5812; }

    public class_1799 method_7854() { return new class_1799(this); }

    public boolean method_7886(class_1799 stack) { return false; }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
    }

    public int getMaxCount() { return maxCount; }

    @Override
    public String toString() { return String.valueOf(registryKey); }

    public static class class_1793 {
        private class_5321<class_1792> registryKey;
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            this.registryKey = registryKey;
            return this;
        }

        /**
         * Only sets max count 1, ignoring its arguments; Minecraft's version also sets durability
         * from the material and adds attack damage and speed modifiers.
         */
        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            return method_7889(1);
        }
    }

    public interface class_9635 {
    }
}
