// Stand-in for Minecraft 1.17's PlayerInventory (intermediary class_1661): 41 slots, 0-35 main (0-8 the hotbar),
// 36-39 armour, 40 the off hand.
package net.minecraft;

import java.util.stream.IntStream;

public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    public int selectedSlot;
    private final class_2371<class_1799> stacks = class_2371.method_10213(41, class_1799.field_8037);

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public boolean method_7394(class_1799 stack) {
        return class_1703.insert(stack, IntStream.range(0, 36).mapToObj(slot -> new class_1735(this, slot, 0, 0)).toList());
    }

    @Override
    public int method_5439() {
        return stacks.size();
    }

    @Override
    public boolean method_5442() {
        return stacks.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return class_1262.method_5430(stacks, slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(stacks, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
    }

    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        stacks.clear();
    }
}
