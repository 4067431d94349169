// Stand-in for Minecraft 1.17's Inventories (intermediary class_1262): list helpers and the "Items" NBT form.
package net.minecraft;

import java.util.List;

public class class_1262 {
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        class_1799 stack = slot >= 0 && slot < stacks.size() ? stacks.get(slot) : class_1799.field_8037;
        if (stack.method_7960() || amount <= 0)
            return class_1799.field_8037;
        class_1799 split = stack.method_7972();
        split.method_7939(Math.min(amount, stack.method_7947()));
        stack.method_7934(split.method_7947());
        return split;
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks) {
        class_2499 list = new class_2499();
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (!stacks.get(slot).method_7960()) {
                class_2487 entry = new class_2487();
                entry.putByte("Slot", (byte) slot);
                list.add(stacks.get(slot).method_7953(entry));
            }
        }
        nbt.method_10566("Items", list);
        return nbt;
    }

    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks) {
        class_2499 list = nbt.method_10554("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            int slot = list.method_10602(i).method_10550("Slot") & 255;
            if (slot < stacks.size())
                stacks.set(slot, class_1799.method_7915(list.method_10602(i)));
        }
    }
}
