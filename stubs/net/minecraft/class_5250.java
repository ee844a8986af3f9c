// Stand-in for Minecraft 1.21.5's MutableText (class_5250): a text with its formatting and the texts appended to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5250 implements class_2561 {
    /** The loaded language: translation keys and their texts. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String literal, key;
    private final List<class_124> formatting = new ArrayList<>();
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public class_5250 method_27692(class_124 formatting) { return method_27695(formatting); }

    public class_5250 method_27695(class_124... formattings) {
        formatting.addAll(List.of(formattings));
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder string = new StringBuilder(key == null ? literal : LANGUAGE.getOrDefault(key, key));
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }
}
