/*
 * Keeps a 54-slot item list in step with a compound named "backpack" inside a given item stack.
 * The constructor loads the list from that compound. method_5431 and method_5432 write the whole
 * list back, and method_5435 reloads it. So the stack stays current only if one of these runs
 * after a change. method_5437 rejects the bagnet item itself and any item in the blacklist tag.
 */
package galremex.crimsonsmagnet.bagnet;

import galremex.crimsonsmagnet.init.initItems;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_3494;

public class BagnetInventory  implements class_1263
{
    /**
     * The 54 slots match the 6 rows of 9 that BagnetScreenHandler lays out.
     */
    public class_2371<class_1799> items = class_2371.method_10213(54, class_1799.field_8037);
    private final class_1799 backpackItem;
    /**
     * Tag id looked up on every method_5437 call; if the lookup gives null, no item counts as
     * blacklisted.
     */
    private static final class_2960 BLACKLIST = new class_2960("crimsonsmagnet:bagnet_blacklist");

    public BagnetInventory(class_1799 backpackItem) {
        this.backpackItem = backpackItem;
        // Loads stored contents right away, so every new instance starts from what the stack
        // holds.
        this.read();
    }

    @Override
    public void method_5448()
    {
        // Clears only the in-memory list; the stack's compound keeps its contents until write
        // runs.
        items.clear();
    }

    @Override
    public int method_5439()
    {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        return items.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot)
    {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount)
    {
        return class_1262.method_5430(this.items, slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot)
    {
        return class_1262.method_5428(this.items, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack)
    {
        items.set(slot, stack);
    }

    @Override
    public void method_5431()
    {
        // Each change notice rewrites the entire list into the stack, so a mutation without a
        // following method_5431 or close is lost when another instance reads the stack.
        write();
    }

    @Override
    public boolean method_5443(class_1657 player)
    {
        // Usable only while the bag's own stack is still there (not dropped or taken out).
        return !backpackItem.method_7960();
    }

    @Override
    public void method_5435(class_1657 player)
    {
        class_1263.super.method_5435(player);
        player.method_17356(class_3417.field_15226, class_3419.field_15248, 1.0F, 1.0F);

        // Reloads after the constructor's read, so contents reflect the stack at the moment the
        // screen opens.
        read();
    }

    @Override
    public void method_5432(class_1657 player)
    {
        class_1263.super.method_5432(player);
        player.method_17356(class_3417.field_15226, class_3419.field_15248, 1.0F, 1.0F);

        // Saving on close keeps changes made through the screen.
        write();
    }

    //
    //  Read/ Write Inventory to backpackItem
    //
    private void read()
    {
        // With a null or empty stack nothing is loaded, and the list stays all empty.
        if (backpackItem != null && !backpackItem.method_7960())
            class_1262.method_5429(backpackItem.method_7948().method_10562("backpack"), this.items);
    }

    private void write()
    {
        // Replaces the whole "backpack" compound with a freshly built one rather than merging into
        // it.
        if (backpackItem != null && !backpackItem.method_7960())
            backpackItem.method_7948().method_10566("backpack", class_1262.method_5426(new class_2487(), this.items));
    }

    //
    // Do not allow bagnets or blacklisted items inside bagnets
    //
    @Override
    public boolean method_5437(int slot, class_1799 stack)
    {
        boolean blacklisted = false;
        class_3494<class_1792> blacklistTag = class_3489.method_15106().method_30210(BLACKLIST);
        if (blacklistTag != null)
            blacklisted = blacklistTag.method_15141(stack.method_7909());

        // Both checks must pass: the bagnet item is refused so bags cannot nest, and tagged items
        // are refused.
        return  (stack.method_7909() != initItems.BAGNET_ITEM) && !blacklisted;
    }

}
