// Stand-in for Minecraft 1.17's ChestBlockEntity (intermediary class_2595): 27 slots and an optional custom name.
package net.minecraft;

public class class_2595 extends class_2586 implements class_1263, class_1275 {
    private final class_2371<class_1799> stacks = class_2371.method_10213(27, class_1799.field_8037);
    private class_2561 customName;

    public void setCustomName(class_2561 customName) {
        this.customName = customName;
    }

    @Override
    public boolean method_16914() {
        return customName != null;
    }

    @Override
    public class_2561 method_5797() {
        return customName;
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
