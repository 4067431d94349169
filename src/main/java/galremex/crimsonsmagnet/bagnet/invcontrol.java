package galremex.crimsonsmagnet.bagnet;

import net.minecraft.class_1263;
import net.minecraft.class_1799;

public class invcontrol {

    /**
     * Moves as much of the stack as fits into the inventory: onto stacks it can combine with first,
     * then into empty slots the inventory accepts it in, within the inventory's and the item's stack
     * limits. The stack shrinks by what moved.
     */
    public static void insertItem(class_1799 stack, class_1263 inventory) {
        for (int pass = 0; pass < 2; pass++) {
            for (int slot = 0; slot < inventory.method_5439() && !stack.method_7960(); slot++) {
                class_1799 target = inventory.method_5438(slot);
                boolean fits = pass == 0
                        ? !target.method_7960() && class_1799.method_31577(stack, target)
                        : target.method_7960() && inventory.method_5437(slot, stack);
                int room = Math.min(inventory.method_5444(), stack.method_7914()) - target.method_7947();
                if (fits && room > 0) {
                    class_1799 moved = stack.method_7972();
                    moved.method_7939(target.method_7947() + Math.min(room, stack.method_7947()));
                    stack.method_7934(moved.method_7947() - target.method_7947());
                    inventory.method_5447(slot, moved);
                }
            }
        }
    }
}
