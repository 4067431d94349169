/*
 * Builds a six-row container screen over a bag inventory, followed by the player's main inventory
 * and hotbar. The constructor opens the bag inventory and method_7595 closes it, so the bag reads
 * its stack on open and saves on close. Shift-click moves stacks between the bag region and the
 * player region.
 */
package galremex.crimsonsmagnet.bagnet;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3917;

public class BagnetScreenHandler extends class_1703 {
    private final class_1263 inventory;

    public BagnetScreenHandler(int syncId, class_1661 playerInventory, class_1263 bagnetInventory)
    {
        super(class_3917.field_17327, syncId);

        this.inventory = bagnetInventory;
        int iRows = 6;

        bagnetInventory.method_5435(playerInventory.field_7546);

        // Offset of the player rows below the taller grid: (6 - 4) * 18 = 36, so the first main
        // row sits at y 103 + 36 = 139.
        int m = (iRows - 4) * 18;
        for(int j = 0; j < iRows; ++j) {
            for(int k = 0; k < 9; ++k) {
                // Indices k + j * 9 run 0 to 53, so the bag's slots are the handler's first 54
                // slots.
                this.method_7621(new BagnetSlot(bagnetInventory, k + j * 9, 8 + k * 18, 18 + j * 18));
            }
        }

        for(int row = 0; row < 3; ++row) {
            for(int column = 0; column < 9; ++column) {
                // Player slots 9 to 35 are the three main rows; 0 to 8 are the hotbar placed
                // below.
                this.method_7621(new class_1735(playerInventory, column + row * 9 + 9, 8 + column * 18, 103 + row * 18 + m));
            }
        }

        for(int column = 0; column < 9; ++column) {
            // Hotbar row at y 161 + 36 = 197.
            this.method_7621(new class_1735(playerInventory, column, 8 + column * 18, 161 + m));
        }

    }

    @Override
    public void method_7595(class_1657 player)
    {
        super.method_7595(player);
        // Closing the bag writes its list back into the stack.
        this.inventory.method_5432(player);
    }

    @Override
    public boolean method_7597(class_1657 player)
    {
        return this.inventory.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int invSlot)
    {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(invSlot);
        class_1799 originalStack = slot.method_7677();

        if (slot.method_7681()) {
            newStack = originalStack.method_7972();
            // A source slot below the bag size (54) is a bag slot, so the stack goes to the player
            // range 54 to the end with the flag set; otherwise it goes into bag slots 0 to 53.
            if (invSlot < this.inventory.method_5439())
            {
                // If nothing can move, the empty stack is returned.
                if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true))
                    return class_1799.field_8037;
            }
            else if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false))
                return class_1799.field_8037;

            // A fully moved stack empties the slot; a partly moved one is only marked changed.
            if (originalStack.method_7960())
                slot.method_7673(class_1799.field_8037);
            else
                slot.method_7668();
        }

        return newStack;
    }
}
