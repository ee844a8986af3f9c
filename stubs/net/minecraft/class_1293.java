// Stand-in for Minecraft 1.21.5's StatusEffectInstance (class_1293): an effect, its duration in ticks and its amplifier.
package net.minecraft;

public class class_1293 {
    final class_6880<?> type;
    private final int duration, amplifier;

    public class_1293(class_6880<?> type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public String toString() { return type.value() + " " + duration + " " + amplifier; }
}
