// Stand-in for Minecraft 1.17's ScreenHandler (intermediary class_1703): its slots and the moving of stacks
// between them.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();

    /**
     * type and syncId are ignored here; Minecraft's ScreenHandler stores both.
     */
    protected class_1703(class_3917<?> type, int syncId) {
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public abstract boolean method_7597(class_1657 player);

    public class_1799 method_7601(class_1657 player, int index) {
        return class_1799.field_8037;
    }

    /**
     * Empty here; Minecraft's ScreenHandler returns the cursor stack to the player on close.
     */
    public void method_7595(class_1657 player) {
    }

    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        List<class_1735> range = new ArrayList<>(field_7761.subList(start, end));
        if (fromLast)
            Collections.reverse(range);
        return insert(stack, range);
    }

    // Onto stacks it can combine with first, then into empty slots that accept it; shrinks the stack.
    static boolean insert(class_1799 stack, List<class_1735> slots) {
        int before = stack.method_7947();
        for (int pass = 0; pass < 2; pass++) {
            for (class_1735 slot : slots) {
                class_1799 held = slot.method_7677();
                int count = Math.min(stack.method_7947(), Math.min(slot.field_7871.method_5444(), stack.method_7914()) - held.method_7947());
                if (count > 0 && (pass == 0 ? !held.method_7960() && class_1799.method_31577(stack, held)
                        : held.method_7960() && slot.method_7680(stack))) {
                    class_1799 moved = stack.method_7972();
                    moved.method_7939(held.method_7947() + count);
                    stack.method_7934(count);
                    slot.method_7673(moved);
                }
            }
        }
        return stack.method_7947() < before;
    }
}
