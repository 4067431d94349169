package galremex.crimsonsmagnet.bagnet;

import net.minecraft.class_1263;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * A slot of the bag's own inventory: it takes only what the inventory accepts there.
 */
public class BagnetSlot extends class_1735 {

    public BagnetSlot(class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        return this.field_7871.method_5437(this.method_34266(), stack);
    }
}
