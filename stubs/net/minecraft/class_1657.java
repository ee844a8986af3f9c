// Stand-in for Minecraft 1.21.5's PlayerEntity (class_1657): keeps the messages sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    public final List<String> messages = new ArrayList<>();

    protected class_1657(class_1937 world, class_243 pos) { super(world, pos); }

    public void method_7353(class_2561 message, boolean overlay) { messages.add(message.getString() + (overlay ? " (overlay)" : "")); }
}
