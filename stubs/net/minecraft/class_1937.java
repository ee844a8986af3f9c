// Stand-in for Minecraft 1.21.5's World (class_1937): its side, time, random, entities, damage sources and the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public long time;
    final List<class_1297> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    private final class_5819 random = new Random()::nextDouble;
    private final class_8109 damageSources = new class_8109();

    public class_1937(boolean isClient) { field_9236 = isClient; }

    public long method_8510() { return time; }

    public class_5819 method_8409() { return random; }

    public class_8109 method_48963() { return damageSources; }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.contains(entity.method_19538()) && predicate.test(entity)).toList();
    }

    /**
     * Only records the sound id; Minecraft plays the sound for nearby players.
     */
    public void method_43128(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound.id());
    }

    public void method_60511(class_1297 source, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        method_43128(source, x, y, z, sound.value(), category, volume, pitch);
    }
}
