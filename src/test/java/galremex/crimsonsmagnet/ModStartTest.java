/*
 * Checks that starting the mod through fabric.mod.json registers both items under the mod's ids
 * with their own classes, loads the magnet's English name from the lang file, and registers server
 * receivers for all three hotkey channels.
 */
package galremex.crimsonsmagnet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import galremex.crimsonsmagnet.items.Bagnet;
import galremex.crimsonsmagnet.items.Magnet;
import galremex.crimsonsmagnet.networking.ModPackets;

import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import org.junit.jupiter.api.Test;

class ModStartTest {

    @Test
    void loadingThroughFabricModJsonRegistersItemsAndReceivers() {
        assertTrue(Host.modStack("magnet").method_7909() instanceof Magnet);
        assertTrue(Host.modStack("bagnet").method_7909() instanceof Bagnet);
        assertEquals("Magnet", Host.modStack("magnet").method_7964().getString());
        assertTrue(ServerPlayNetworking.getGlobalReceivers().containsAll(
                Set.of(ModPackets.MAGNET_TOGGLE, ModPackets.MAGNET_MODE, ModPackets.BAGNET_GUI)));
    }
}
