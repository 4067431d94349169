// Stand-in for Minecraft 1.17's KeyBinding (intermediary class_304): counts presses, by translation key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    public static final Map<String, class_304> KEYS = new HashMap<>();

    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        KEYS.put(translationKey, this);
    }

    public void press() {
        timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0)
            return false;
        timesPressed--;
        return true;
    }
}
