/*
 * A trinket item that draws item entities and experience orbs toward its holder while its "active"
 * flag is set. Each inventory tick on the server reads a mode from "CustomModelData". Mode 0 pulls
 * items only, 1 pulls orbs only, and 2 pulls both, within a box sized by the configured pull
 * radius. Orb xp first repairs randomly chosen damaged mending items in player slots 36 to 40 and
 * the magnet, and the rest goes to the player. Any pull that counts costs one durability.
 */
package galremex.crimsonsmagnet.items;

import galremex.crimsonsmagnet.CrimsonsMagnet;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.TrinketItem;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1301;
import net.minecraft.class_1303;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2588;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class Magnet extends TrinketItem
{
    public Magnet()
    {
        // Durability comes from the mod config when the item is constructed.
        super(new FabricItemSettings().group(class_1761.field_7930).maxCount(1).maxDamage(CrimsonsMagnet.CONFIG.maxDamage));
    }

    @Override // Return true if this item is repairable
    public boolean method_7878(class_1799 toRepair, class_1799 repair) {
        // Accepts as repair material any stack that method_7929 matches against a new
        // class_1802.field_8620 stack, or whatever the parent accepts.
        return repair.method_7929(new class_1799(class_1802.field_8620)) || super.method_7878(toRepair, repair);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 worldIn, class_1657 playerIn, class_1268 handIn)
    {
        class_1799 itemStack = playerIn.method_5998(handIn);

        if (worldIn.field_9236)
            return class_1271.method_22428(itemStack);

        // While sneaking, use leaves the flag unchanged.
        if (!playerIn.method_5715())
            changeMagnetToggle(playerIn, itemStack);

        return class_1271.method_22427(itemStack);
    }

    public static void changeMagnetMode(class_1657 player, class_1799 itemStack)
    {
        // Cycles 0 to 1 to 2 and back to 0; a missing key reads as 0, so the first call sets mode
        // 1.
        int magnetMode = itemStack.method_7948().method_10550("CustomModelData") +1;
        if (magnetMode==3) magnetMode=0;

        // The message key ends in the new mode number, 0 to 2.
        String messageText = "tip.crimsonsmagnet.magnet" + magnetMode;
        player.method_7353(new class_2588(messageText, itemStack.method_7964()), true);

        player.field_6002.method_8396(null, player.method_24515(), class_3417.field_14793, class_3419.field_15248, 1f, 0.9f);
        itemStack.method_7969().method_10569("CustomModelData", magnetMode);
    }

    public static void changeMagnetToggle(class_1657 player, class_1799 itemStack)
    {
        // Toggle magnet active
        boolean active = !itemStack.method_7948().method_10577("active");
        itemStack.method_7969().method_10556("active", active);

        String messageText = "tip.crimsonsmagnet." + (active ? "active" : "inactive");
        player.method_7353(new class_2588(messageText, itemStack.method_7964()), true);

        // Pitch 0.9 when switched on, 0.1 when switched off.
        player.field_6002.method_8396(null, player.method_24515(), class_3417.field_14793, class_3419.field_15248, 1f, active ? 0.9f:0.1f);
    }

    @Override
    public boolean method_7886(class_1799 stack)
    {
        // Reports the stored "active" flag.
        return stack.method_7948().method_10577("active");
    }

    @Override
	public void method_7888(class_1799 itemStack, class_1937 worldIn, class_1297 entityIn, int itemSlot, boolean isSelected)
	{
        if (worldIn.field_9236) // Server only code
            return;

        // Pulling needs a player as the target and as the xp receiver.
        if (!(entityIn instanceof class_1657)) // Actually! We need to be attached to a player.
			return;

        if (!itemStack.method_7948().method_10577("active"))  // Magnet Active?
            return;

        class_1657 playerIn = (class_1657)entityIn;

		double x = entityIn.method_23317();
		double y = entityIn.method_23318();
		double z = entityIn.method_23321();

        boolean shouldBreak = false;

        int magnetMode = itemStack.method_7969().method_10550("CustomModelData");
        int r = CrimsonsMagnet.CONFIG.pullRadius;

        // The box is not symmetric: with r = 8 and x = 100, it spans 92 to 109 on x, and on y it
        // spans y - 8 to y + 8.
        class_238 area = new class_238(x - r, y - r, z - r, x + r + 1, y + r, z + r + 1);

        // PULL ITEM ENTITIES
        if (magnetMode != 1)
        {
            List <class_1542> items = worldIn.method_8390(class_1542.class, area, class_1301.field_6154);
            if (items.size() != 0)
            {
                for (class_1542 itemIE : items)
                {
                    // Make Particle Trail
                    ((class_3218) worldIn).method_14199(class_2398.field_11203, itemIE.method_23317(), itemIE.method_23318(), itemIE.method_23321(), 2, 0, 0, 0, 0.0D);

                    // Break point
                    if (itemIE.method_5739(playerIn) > 1.5f)
                        shouldBreak = true;

                    // With no pickup delay, method_5694 can hand the item to the player at once;
                    // only entities still alive after that call are moved to the player's
                    // position.
                    itemIE.method_6982(0); // Clear the pickup delay
                    itemIE.method_5694(playerIn);

                    // Finally Move Item Entity
                    if (itemIE.method_5805())
                        itemIE.method_23327(x, y, z);
                }
            }
        }

        // Modes 1 and 2 pull orbs.
        if (magnetMode != 0)
        {
            // PULL XP ORB and pull out some mending while we're at it
            List<class_1303> orbs = worldIn.method_8390(class_1303.class, area, class_1301.field_6154);
            if (orbs.size() != 0)
            {
                // Any orb found at all costs durability this tick.
                shouldBreak = true;
                worldIn.method_8465(null, x, y, z, class_3417.field_14627, class_3419.field_15248, 1.0F, 1.0F);

                List<class_1799> MendingItems = new ArrayList<>();
                // Skips itemSlot so the magnet is not added twice; it is checked separately below.
                for (int a = 36; a < 41; a++)
                {
                    if (itemSlot != a)
                    {
                        class_1799 stacks = playerIn.method_31548().method_5438(a);
                        if (class_1890.method_8225(class_1893.field_9101, stacks) > 0)
                            if (stacks.method_7986())
                                MendingItems.add(stacks);
                    }
                }
                if (class_1890.method_8225(class_1893.field_9101, itemStack) > 0)
                    if (itemStack.method_7986())
                        MendingItems.add(itemStack);

                for (class_1303 orb : orbs)
                {
                    // Make Particle Trail
                    ((class_3218) worldIn).method_14199(class_2398.field_11203, orb.method_23317(), orb.method_23318(), orb.method_23321(), 2, 0, 0, 0, 0.0D);

                    int xpAmount = orb.method_5919();

                    if (MendingItems.size() > 0)
                    {
                        // Each orb repairs a random entry, so xp spreads across damaged items.
                        int i = worldIn.field_9229.nextInt(MendingItems.size());
                        class_1799 stacks = MendingItems.get(i);

                        // Each xp repairs two points. Example: an orb of 10 on a stack whose
                        // method_7919 is 6 gives j = 6; the stack drops to 0 and leaves the pool,
                        // and 10 - 3 = 7 xp remains for the player.
                        int j = Math.min(xpAmount * 2, stacks.method_7919());
                        xpAmount -= j / 2;
                        stacks.method_7974(stacks.method_7919() - j);

                        // Fully repaired stacks leave the pool, so later orbs go to items that
                        // still need repair.
                        if (stacks.method_7919() == 0)
                            MendingItems.remove(i);
                    }

                    // Leftover xp after repair is given to the player.
                    if (xpAmount > 0)
                        playerIn.method_7255(xpAmount);

                    // The orb is removed whether its xp went to repair, to the player, or both.
                    orb.method_5650(class_1297.class_5529.field_26999);
                }
            }
        }

        if (shouldBreak) // Like Preserving, just a little
        {
            // Costs 1 durability; if the stack breaks, the callback signals the break for slot
            // class_1304.field_6173.
            itemStack.method_7956(1, playerIn, (plyr) -> plyr.method_20235(class_1304.field_6173));
            itemStack.method_7912(5);
        }
	}

    // Fabrics Trinkets tick
    @Override
    public void tick(class_1799 stack, SlotReference slot, class_1309 entity) {
        // Reuses the inventory tick with slot 0; since 0 lies outside 36 to 40, the mending scan
        // skips no slot for a worn magnet.
        stack.method_7909().method_7888(stack, entity.field_6002, entity, 0, false);
    }
}
