// Stand-in for Minecraft 1.17's PlayerInventory (intermediary class_1661): 41 slots, 0-35 main (0-8 the hotbar),
// 36-39 armour, 40 the off hand.
package net.minecraft;

import java.util.stream.IntStream;

public class class_1661 extends SimpleInventory {
    public final class_1657 field_7546;
    public int selectedSlot;

    public class_1661(class_1657 player) {
        super(41);
        this.field_7546 = player;
    }

    public boolean method_7394(class_1799 stack) {
        return class_1703.insert(stack, IntStream.range(0, 36).mapToObj(slot -> new class_1735(this, slot, 0, 0)).toList());
    }
}
