// Stand-in for Minecraft 1.17's NbtCompound (intermediary class_2487): named bytes, ints, strings, lists and
// compounds, equal by value.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new HashMap<>();

    static int type(Object value) {
        return value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof String ? 8
                : value instanceof class_2499 ? 9 : value instanceof class_2487 ? 10 : 0;
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    /**
     * Returns nothing in this stub; Minecraft's put returns the element the key held before, or
     * null.
     */
    public void method_10566(String key, class_2520 element) {
        values.put(key, element);
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Number number ? number.intValue() : 0;
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    /**
     * Reads the whole int here, so an int of 256 gives true; Minecraft reads the byte value, so
     * 256 gives false.
     */
    public boolean method_10577(String key) {
        return method_10550(key) != 0;
    }

    public void method_10556(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void putByte(String key, byte value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return values.get(key) instanceof String string ? string : "";
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public boolean method_33133() {
        return values.isEmpty();
    }

    public boolean method_10573(String key, int type) {
        int found = type(values.get(key));
        return found != 0 && (found == type || type == 99 && found < 8);
    }

    public class_2499 method_10554(String key, int type) {
        return values.get(key) instanceof class_2499 list && (list.isEmpty() || type(list.get(0)) == type) ? list : new class_2499();
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        values.forEach((key, value) -> copy.values.put(key, value instanceof class_2520 element ? element.method_10707() : value));
        return copy;
    }

    @Override
    public class_2520 method_10707() {
        return method_10553();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2487 compound && values.equals(compound.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
