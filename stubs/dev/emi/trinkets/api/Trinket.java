// Stand-in for Trinkets' Trinket: an item that can be worn; the host ticks it while equipped.
package dev.emi.trinkets.api;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

public interface Trinket {
    default void tick(class_1799 stack, SlotReference slot, class_1309 entity) {
    }
}
