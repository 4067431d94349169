package galremex.crimsonsmagnet;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import galremex.crimsonsmagnet.bagnet.BagnetInventory;
import galremex.crimsonsmagnet.bagnet.BagnetScreenHandler;
import galremex.crimsonsmagnet.items.Bagnet;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_2595;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class BagnetTest {

    private final class_3222 player = Host.player();
    private final class_1799 bag = Host.modStack("bagnet");
    private final class_2338 pos = new class_2338(1, 64, 0);

    BagnetTest() {
        player.method_31548().method_5447(0, bag);
    }

    /**
     * Uses the bag in the main hand, as a right-click would, and fails unless the player's current
     * menu is then a BagnetScreenHandler.
     */
    private BagnetScreenHandler open() {
        bag.method_7909().method_7836(player.field_6002, player, class_1268.field_5808);
        return assertInstanceOf(BagnetScreenHandler.class, player.field_7512);
    }

    /**
     * Places a chest block at pos, right next to the player at (0.5, 64, 0.5), with the given
     * block entity, then uses the bag on it and returns the use result.
     */
    private class_1269 useOn(class_2595 chest) {
        player.field_6002.setBlock(pos, new class_2248(new class_2960("chest")), chest);
        return bag.method_7909().method_7884(new class_1838(player, class_1268.field_5808, pos));
    }

    /**
     * Fills slots from index 0 in argument order; the slots after the given stacks stay empty.
     */
    private static class_2595 chest(class_1799... stacks) {
        class_2595 chest = new class_2595();
        for (int slot = 0; slot < stacks.length; slot++)
            chest.method_5447(slot, stacks[slot]);
        return chest;
    }

    private static class_1799 iron(int count) {
        return new class_1799(class_1802.field_8620, count);
    }

    @Test
    void contentsAreKeptAcrossCloseAndReopen() {
        BagnetScreenHandler handler = open();
        // The 54 bag slots come first, so the player's slots start at menu index 54.
        assertEquals(54 + 36, handler.field_7761.size());
        handler.field_7761.get(3).method_7673(iron(10));
        player.closeHandledScreen();

        // Closing saves the contents into the backpack compound as a list (NBT tag type 9) named
        // Items.
        assertTrue(bag.method_7969().method_10562("backpack").method_10573("Items", 9));
        assertEquals(10, open().field_7761.get(3).method_7677().method_7947());

        // Taking the open bag out of its slot closes the menu on the next tick; the bag taken keeps
        // the contents.
        class_1799 taken = player.method_31548().method_5434(0, 1);
        player.method_5773();
        assertEquals(null, player.field_7512);
        assertEquals(10, Bagnet.getInventory(taken).method_5438(3).method_7947());
    }

    @Test
    void bagSlotsAndShiftClickRefuseBagnetsAndBlacklistedItems() {
        // Menu index 0 is the first bag slot.
        class_1735 slot = open().field_7761.get(0);
        assertFalse(slot.method_7680(Host.modStack("bagnet")));
        assertFalse(slot.method_7680(new class_1799(Host.FORBIDDEN)));
        assertTrue(slot.method_7680(iron(1)));
        assertFalse(bag.method_7909().method_31568());

        // Player slots 9 and 10 appear at menu indices 54 and 55. Shift-clicking them returns
        // empty because nothing moved, so the forbidden stack keeps all 3 and the bag stays empty.
        player.method_31548().method_5447(9, new class_1799(Host.FORBIDDEN, 3));
        player.method_31548().method_5447(10, Host.modStack("bagnet"));
        assertTrue(player.field_7512.method_7601(player, 54).method_7960());
        assertTrue(player.field_7512.method_7601(player, 55).method_7960());
        assertEquals(3, player.method_31548().method_5438(9).method_7947());
        assertTrue(Bagnet.getInventory(bag).method_5442());
    }

    @Test
    void shiftClickMovesBetweenBagAndPlayer() {
        BagnetScreenHandler handler = open();
        player.method_31548().method_5447(9, iron(20));
        // Shift-clicking returns the moved stack, 20 ingots here, all of which land in bag slot 0.
        assertEquals(20, handler.method_7601(player, 54).method_7947());
        assertTrue(player.method_31548().method_5438(9).method_7960());
        assertEquals(20, handler.field_7761.get(0).method_7677().method_7947());

        // The reverse move empties bag slot 0 and puts all 20 ingots into player slot 8, the last
        // hotbar slot, while slot 0 still holds the bag.
        handler.method_7601(player, 0);
        assertTrue(handler.field_7761.get(0).method_7677().method_7960());
        assertEquals(20, player.method_31548().method_5438(8).method_7947());
    }

    @Test
    void tooltipListsFiveEntriesAndCountsTheRest() {
        BagnetInventory contents = Bagnet.getInventory(bag);
        // Slot n gets n + 1 ingots, so slots 0 to 6 hold 1 to 7 ingots.
        for (int slot = 0; slot < 7; slot++)
            contents.method_5447(slot, iron(slot + 1));
        // Marking dirty saves the edits into the bag stack, and the tooltip is built from that
        // stack.
        contents.method_5431();
        List<class_2561> tooltip = new ArrayList<>();
        bag.method_7909().method_7851(bag, player.field_6002, tooltip, null);

        // Six lines: five item lines, the fifth for slot 4 with 5 ingots, plus one shulker-box
        // style line that counts the 2 stacks left out (slots 5 and 6).
        assertEquals(6, tooltip.size());
        assertEquals("item.minecraft.iron_ingot x5", tooltip.get(4).getString());
        class_2588 more = assertInstanceOf(class_2588.class, tooltip.get(5));
        assertEquals("container.shulkerBox.more", more.method_11022());
        assertArrayEquals(new Object[] {2}, more.method_11023());
    }

    @Test
    void emptyBagFillsFromAChestAndLeavesWhatItRefuses() {
        // The chest holds 20 iron, 3 forbidden, a bagnet and 50 iron. The two iron stacks total
        // 70, which fills bag slot 0 to 64 and puts the other 6 in slot 1. The forbidden items and
        // the bagnet stay in the chest.
        class_2595 chest = chest(iron(20), new class_1799(Host.FORBIDDEN, 3), Host.modStack("bagnet"), iron(50));
        // The custom name is what the message gives as the source.
        chest.setCustomName(new class_2585("Loot"));
        assertEquals(class_1269.field_5812, useOn(chest));

        BagnetInventory contents = Bagnet.getInventory(bag);
        assertEquals(64, contents.method_5438(0).method_7947());
        assertEquals(6, contents.method_5438(1).method_7947());
        assertTrue(chest.method_5438(0).method_7960() && chest.method_5438(3).method_7960());
        assertEquals(3, chest.method_5438(1).method_7947());
        assertFalse(chest.method_5438(2).method_7960());
        assertEquals("Moved from Loot to Bagnet", player.messages.get(0).getString());
    }

    @Test
    void fullBagPushesIntoAChestAndKeepsWhatDoesNotFit() {
        // The bag holds 10 iron and 5 stone. In the chest, 26 full stone stacks leave room only
        // for 4 more iron in slot 26 (60 to 64), so 6 iron and all 5 stone stay in the bag.
        BagnetInventory contents = Bagnet.getInventory(bag);
        contents.method_5447(0, iron(10));
        contents.method_5447(1, new class_1799(Host.STONE, 5));
        contents.method_5431();
        class_2595 chest = chest();
        for (int slot = 0; slot < 26; slot++)
            chest.method_5447(slot, new class_1799(Host.STONE, 64));
        chest.method_5447(26, iron(60));
        useOn(chest);

        assertEquals(64, chest.method_5438(26).method_7947());
        contents = Bagnet.getInventory(bag);
        assertEquals(6, contents.method_5438(0).method_7947());
        assertEquals(5, contents.method_5438(1).method_7947());
        // Without a custom name, the message names the chest by its block name key.
        assertEquals("Moved from Bagnet to block.minecraft.chest", player.messages.get(0).getString());
    }

    @Test
    void useOnABlockWithoutInventoryOpensTheBag() {
        // The stone block has no block entity, so using the bag on it opens the bag's menu instead
        // of moving items.
        player.field_6002.setBlock(pos, new class_2248(new class_2960("stone")), null);
        bag.method_7909().method_7884(new class_1838(player, class_1268.field_5808, pos));
        assertInstanceOf(BagnetScreenHandler.class, player.field_7512);
    }
}
