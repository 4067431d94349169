/*
 * An item that holds other items in its own stack data through BagnetInventory. Using it in the
 * air opens the bag screen on the server. Using it on a block that has an inventory moves items
 * one way. An empty bag pulls from the block, and a bag that holds anything empties into the
 * block. The tooltip lists up to five stored stacks. Each getInventory call builds a new inventory
 * that reads the stack, so changes persist only through method_5431 or close.
 */
package galremex.crimsonsmagnet.items;

import galremex.crimsonsmagnet.bagnet.BagnetInventory;
import galremex.crimsonsmagnet.bagnet.BagnetScreenHandler;
import galremex.crimsonsmagnet.bagnet.invcontrol;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1275;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2498;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2614;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3908;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;

public class Bagnet extends class_1792
{
	public Bagnet()
	{
		// One bag per stack, since the contents live in that stack's data.
		super(new FabricItemSettings().group(class_1761.field_7930).maxCount(1));
	}

    @Override
    public boolean method_31568()
    {
        return false;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 playerIn, class_1268 hand)
    {
        class_1799 itemStack = playerIn.method_5998(hand);

        // Client side returns early; the screen is opened only from the server.
        if (world.field_9236)
            return class_1271.method_22428(itemStack);

        playerIn.method_6019(hand);
        openScreen(playerIn, itemStack);

        return class_1271.method_22428(itemStack);
    }

    /**
     * A fresh instance per call; two instances for the same stack do not share their lists.
     */
    public static BagnetInventory getInventory(class_1799 itemStack) {
        return new BagnetInventory(itemStack);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 options)
    {
        super.method_7851(stack, world, tooltip, options);
        // A stack without a tag has no stored contents to list.
        if (!stack.method_7985())
            return;

        class_2487 compoundnbt = stack.method_7969().method_10562("backpack");
        if (compoundnbt.method_33133())
            return;

        // NBT type 9 is a list and type 10 a compound, so "Items" must be a list of compounds.
        if (compoundnbt.method_10573("Items", 9)) {
            class_2499 listnbt = compoundnbt.method_10554("Items", 10);
            // With 8 stored entries, the first 5 are listed and the line after them reports 3
            // more.
            int listsize = Integer.min(5,listnbt.size());
            for(int i = 0; i < listsize; ++i) {
                class_2487 compoundnbt1 = listnbt.method_10602(i);
                class_1799 itemstack = class_1799.method_7915(compoundnbt1);
                class_5250 mutableText = itemstack.method_7964().method_27661();
                // Each line reads as the item name followed by " x" and the count, for example "
                // x12".
                mutableText.method_27693(" x").method_27693(String.valueOf(itemstack.method_7947()));
                tooltip.add(mutableText);
            }
            if (listnbt.size() > 5)
                tooltip.add(new class_2588("container.shulkerBox.more", listnbt.size() - 5).method_27692(class_124.field_1056));
        }

    }

    @Override
    public class_1269 method_7884(class_1838 context)
    {
        if(context.method_8045().field_9236)
			return class_1269.field_21466;

        if(context.method_8036() == null)
            return class_1269.field_21466;

        // Null when the target block offers no inventory, which falls through to opening the bag.
        class_1263 outputINV = class_2614.method_11250(context.method_8045(), context.method_8037());
        if (outputINV != null)
        {
            BagnetInventory packINV = getInventory(context.method_8041());

            class_2680 state = context.method_8045().method_8320(context.method_8037());
            class_2561 name = state.method_26204().method_9518();

            // A block entity's custom name replaces the block's name in the message.
            if (context.method_8045().method_8321(context.method_8037()) instanceof class_1275 teName)
                if (teName.method_16914())
                    name = teName.method_5797();


            // The direction depends only on whether the bag is empty, so one use never moves items
            // both ways.
            if (packINV.method_5442())
            {
                // The arguments are ordered source then destination: block first here, bag first
                // in the other branch.
                context.method_8036().method_7353(new class_2588("tip.crimsonsmagnet.ttb", name, context.method_8041().method_7964()), true);
                for(int a = 0; a < outputINV.method_5439(); a++)
                {
                    class_1799 stack = outputINV.method_5438(a);
                    invcontrol.insertItem(stack, packINV);
                    // The same stack object is written back into slot a after insertItem, so the
                    // slot holds whatever that object holds afterwards.
                    outputINV.method_5447(a, stack);
                }
                context.method_8045().method_8396(null, context.method_8037(), class_3417.field_15226, class_3419.field_15248, 1.0F, 1.0F);
            }
            else
            {
                context.method_8036().method_7353(new class_2588("tip.crimsonsmagnet.ttb", context.method_8041().method_7964(), name), true);
                for(int a = 0; a < packINV.method_5439(); a++)
                {
                    class_1799 stack = packINV.method_5438(a);
                    invcontrol.insertItem(stack, outputINV);
                    packINV.method_5447(a, stack);
                }
                class_2498 soundtype = state.method_26231();
                // Uses the block's own sound: volume (v + 1) / 2 and pitch scaled by 0.8, so v =
                // 1.0 gives volume 1.0.
                context.method_8045().method_8396(null, context.method_8037(), soundtype.method_10598(), class_3419.field_15245, (soundtype.method_10597() + 1.0f) / 2.0f, soundtype.method_10599() * 0.8f);
            }

            // Both inventories are marked changed, which makes the bag write its list back into
            // the held stack.
            outputINV.method_5431();
            packINV.method_5431();

            return class_1269.field_5812;
        }

        // Without a target inventory, this behaves like using the bag in the air.
        method_7836(context.method_8045(), context.method_8036(), context.method_20287());
        return class_1269.field_5812;
    }


    /**
     * The factory's createMenu builds a new inventory from the stack, and the handler's
     * constructor then opens it.
     */
    public static void openScreen(class_1657 playerIn, class_1799 stack)
    {
        playerIn.method_17355(new class_3908() {

            @Override
            public class_2561 method_5476()
            {
                return stack.method_7964();
            }

            @Nullable
            @Override
            public class_1703 createMenu(int syncID, class_1661 playerInventory, class_1657 player) {
                return new BagnetScreenHandler(syncID, playerInventory, getInventory(stack));
            }
        });
    }

}
