// Stand-in for Minecraft 1.17's TranslatableText (intermediary class_2588): a key filled from the loaded mods'
// en_us.json, or the key itself when none holds it.
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class class_2588 extends class_5250 {
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private final String key;
    private final Object[] args;

    public class_2588(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String method_11022() {
        return key;
    }

    public Object[] method_11023() {
        return args;
    }

    @Override
    protected String content() {
        String text = TRANSLATIONS.get(key);
        return text == null ? key : String.format(text,
                Arrays.stream(args).map(arg -> arg instanceof class_2561 t ? t.getString() : String.valueOf(arg)).toArray());
    }

    @Override
    protected class_5250 copyContent() {
        return new class_2588(key, args);
    }
}
