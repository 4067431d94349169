// Stand-in for Minecraft 1.17's ItemStack (intermediary class_1799): an item, a count and an optional NBT compound.
package net.minecraft;

import java.util.Objects;
import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null);

    private final class_1792 item;
    private int count;
    private class_2487 nbt;
    private int bobbingAnimationTime;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? null : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public int method_7914() {
        return item == null ? 64 : item.getMaxCount();
    }

    /**
     * bobbingAnimationTime is not copied here, unlike Minecraft's ItemStack.
     */
    public class_1799 method_7972() {
        if (method_7960())
            return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.nbt = nbt == null ? null : nbt.method_10553();
        return copy;
    }

    public boolean method_7929(class_1799 other) {
        return !method_7960() && method_7909() == other.method_7909();
    }

    public static boolean method_31577(class_1799 left, class_1799 right) {
        return left.method_7909() == right.method_7909() && Objects.equals(left.nbt, right.nbt);
    }

    public class_2487 method_7948() {
        if (nbt == null)
            nbt = new class_2487();
        return nbt;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public boolean method_7985() {
        return !method_7960() && nbt != null && !nbt.method_33133();
    }

    /**
     * Always the translated item name here; Minecraft's ItemStack first uses a custom display name
     * from its NBT.
     */
    public class_2561 method_7964() {
        return new class_2588(item.getTranslationKey());
    }

    public static class_1799 method_7915(class_2487 nbt) {
        class_1799 stack = new class_1799(class_2378.field_11142.method_10223(new class_2960(nbt.getString("id"))), nbt.method_10550("Count"));
        if (nbt.method_10573("tag", 10))
            stack.nbt = nbt.method_10562("tag").method_10553();
        return stack;
    }

    public class_2487 method_7953(class_2487 compound) {
        compound.putString("id", String.valueOf(class_2378.field_11142.method_10221(item)));
        compound.putByte("Count", (byte) count);
        if (nbt != null)
            compound.method_10566("tag", nbt.method_10553());
        return compound;
    }

    public int method_7919() {
        return nbt == null ? 0 : nbt.method_10550("Damage");
    }

    public void method_7974(int damage) {
        method_7948().method_10569("Damage", Math.max(0, damage));
    }

    /**
     * No "Unbreakable" check here; Minecraft's ItemStack treats such stacks as undamageable.
     */
    public boolean method_7963() {
        return !method_7960() && item.getMaxDamage() > 0;
    }

    public boolean method_7986() {
        return method_7963() && method_7919() > 0;
    }

    /**
     * Adds the whole amount on any side here; Minecraft's ItemStack skips client worlds and
     * creative players and applies Unbreaking.
     */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        if (!method_7963())
            return;
        method_7974(method_7919() + amount);
        if (method_7919() >= item.getMaxDamage()) {
            breakCallback.accept(entity);
            method_7934(1);
            method_7974(0);
        }
    }

    public void method_7912(int time) {
        bobbingAnimationTime = time;
    }

    @Override
    public String toString() {
        return method_7947() + " " + class_2378.field_11142.method_10221(method_7909());
    }
}
