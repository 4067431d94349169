/*
 * Tests the three hotkeys end to end. press() queues one press on the named binding and runs one
 * client tick; that tick sends the packet, which the server's receiver handles at once for the
 * client's player. The magnet is looked for in the off hand before the inventory, and with no
 * magnet or bagnet carried a press changes nothing.
 */
package galremex.crimsonsmagnet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import galremex.crimsonsmagnet.bagnet.BagnetScreenHandler;

import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class HotkeysTest {

    private final class_3222 player = Host.player();

    private static void press(String key) {
        class_304.KEYS.get("key.crimsonsmagnet." + key).press();
        class_310.method_1551().tick();
    }

    @Test
    void eachKeyReachesItsServerReceiver() {
        class_1799 magnet = Host.modStack("magnet");
        player.method_31548().method_5447(0, magnet);
        player.method_31548().method_5447(1, Host.modStack("bagnet"));

        press("magnet_toggle");
        assertTrue(magnet.method_7969().method_10577("active"));
        // The mode cycles 0 → 1 → 2 → 0. Each press adds a message after the toggle's message at
        // index 0, so mode 2's message is at index 2 and mode 0's at index 3.
        for (int mode : new int[] {1, 2, 0}) {
            press("magnet_mode");
            assertEquals(mode, magnet.method_7969().method_10550("CustomModelData"));
        }
        assertEquals("Magnet pulls items and experience", player.messages.get(2).getString());
        assertEquals("Magnet pulls items", player.messages.get(3).getString());

        press("bagnet_gui");
        assertInstanceOf(BagnetScreenHandler.class, player.field_7512);
    }

    @Test
    void offHandMagnetIsFoundBeforeOneInTheInventory() {
        class_1799 offHand = Host.modStack("magnet");
        class_1799 carried = Host.modStack("magnet");
        // Inventory index 40 is the off-hand slot, and index 20 is a main-inventory slot.
        player.method_31548().method_5447(40, offHand);
        player.method_31548().method_5447(20, carried);
        press("magnet_toggle");
        assertTrue(offHand.method_7969().method_10577("active"));
        // The carried magnet got no tag at all, so the search stopped at the off-hand magnet.
        assertFalse(carried.method_7985());
    }

    @Test
    void pressWithNothingCarriedChangesNothing() {
        press("magnet_toggle");
        press("magnet_mode");
        press("bagnet_gui");
        assertTrue(player.messages.isEmpty());
        assertNull(player.field_7512);
    }
}
