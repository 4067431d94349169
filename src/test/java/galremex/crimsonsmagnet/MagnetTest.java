package galremex.crimsonsmagnet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.emi.trinkets.api.TrinketsApi;
import net.minecraft.class_1268;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class MagnetTest {

    private final class_3222 player = Host.player();
    private final class_1937 world = player.field_6002;
    private final class_1799 magnet = Host.modStack("magnet");

    private void use(class_1937 in) {
        magnet.method_7909().method_7836(in, player, class_1268.field_5808);
    }

    /**
     * Drops iron ingots on the player's row, because the player stands at (0.5, 64, 0.5), so x -
     * 0.5 is the distance. The 40-tick pickup delay keeps ordinary pickup from taking the item
     * before the magnet acts.
     */
    private class_1542 drop(double x, int count) {
        class_1542 item = new class_1542(world, x, 64, 0.5, new class_1799(class_1802.field_8620, count));
        item.method_6982(40);
        world.method_8649(item);
        return item;
    }

    /**
     * Writes the flag and mode straight into the stack's tag, without going through use or the
     * hotkeys.
     */
    private void activate(int mode) {
        magnet.method_7948().method_10556("active", true);
        magnet.method_7948().method_10569("CustomModelData", mode);
    }

    @Test
    void useTogglesOnTheServerOnlyWhenNotSneaking() {
        player.method_31548().method_5447(0, magnet);
        use(world);
        // method_7886 is true while the magnet is active, so it shows the first use turned the
        // magnet on.
        assertTrue(magnet.method_7909().method_7886(magnet));
        use(world);
        assertFalse(magnet.method_7948().method_10577("active"));
        // Each server-side toggle adds one message, so the second toggle's message is at index 1.
        assertEquals("Magnet is inactive", player.messages.get(1).getString());

        // Neither a sneaking use nor a use in a client-side world toggles the magnet or sends a
        // message, so the flag stays off and the count stays at 2.
        player.sneaking = true;
        use(world);
        player.sneaking = false;
        use(new class_1937(true));
        assertFalse(magnet.method_7909().method_7886(magnet));
        assertEquals(2, player.messages.size());
    }

    @Test
    void itemModePullsItemsInsideTheRadiusAndWears() {
        activate(0);
        player.method_31548().method_5447(5, magnet);
        // With the default pull radius of 8, the item 4 blocks away is pulled and the one 20 away
        // is not, and mode 0 leaves the orb 2 blocks away alone.
        class_1542 near = drop(4.5, 5);
        class_1542 far = drop(20.5, 7);
        world.method_8649(new class_1303(world, 2.5, 64, 0.5, 10));
        player.method_5773();

        assertFalse(near.method_5805());
        // The 5 pulled ingots land in slot 0, the first free slot, because the magnet sits in slot
        // 5.
        assertEquals(5, player.method_31548().method_5438(0).method_7947());
        assertTrue(far.method_5805());
        assertEquals(0, player.totalExperience);
        assertEquals(1, magnet.method_7919());
    }

    @Test
    void whatDoesNotFitIsMovedToThePlayerAndTheMagnetBreaksAtMaxDamage() {
        activate(0);
        // One point short of max damage, so the wear from this pull breaks the magnet.
        magnet.method_7974(CrimsonsMagnet.CONFIG.maxDamage - 1);
        player.method_31548().method_5447(0, magnet);
        // Stone fills slots 1 to 35, and slot 0 holds the magnet, so the item cannot fit. It is
        // moved onto the player's x of 0.5 instead, and the magnet breaks, which leaves slot 0
        // empty.
        for (int slot = 1; slot < 36; slot++)
            player.method_31548().method_5447(slot, new class_1799(Host.STONE, 64));
        class_1542 item = drop(4.5, 5);
        player.method_5773();

        assertTrue(item.method_5805());
        assertEquals(0.5, item.method_23317());
        assertTrue(player.method_31548().method_5438(0).method_7960());
    }

    @Test
    void inactiveMagnetPullsNothing() {
        player.method_31548().method_5447(0, magnet);
        class_1542 item = drop(4.5, 5);
        player.method_5773();
        assertTrue(item.method_5805());
        // An inactive magnet takes no wear.
        assertEquals(0, magnet.method_7919());
    }

    @Test
    void experienceModeRepairsMendingItemsAndGivesTheRest() {
        activate(1);
        player.method_31548().method_5447(0, magnet);
        // Host's boots have a max damage of 100, and the hand-built Enchantments list gives them
        // Mending level 1.
        class_1799 boots = new class_1799(Host.BOOTS);
        class_2487 mending = new class_2487();
        mending.putString("id", "minecraft:mending");
        mending.method_10569("lvl", 1);
        class_2499 enchantments = new class_2499();
        enchantments.add(mending);
        boots.method_7948().method_10566("Enchantments", enchantments);
        boots.method_7974(6);
        player.method_31548().method_5447(36, boots);
        // The two orbs hold 10 and 5 points. Mending repairs 2 damage per point, so 3 of the first
        // orb's points clear the 6 damage, and the remaining 7 + 5 = 12 points go to the player.
        class_1303 first = new class_1303(world, 3.5, 64, 0.5, 10);
        class_1303 second = new class_1303(world, 0.5, 66, 0.5, 5);
        world.method_8649(first);
        world.method_8649(second);
        class_1542 item = drop(4.5, 5);
        player.method_5773();

        assertEquals(0, boots.method_7919());
        assertEquals(7 + 5, player.totalExperience);
        assertFalse(first.method_5805() || second.method_5805());
        // The item stays, because mode 1 pulls no items.
        assertTrue(item.method_5805());
        assertEquals(1, magnet.method_7919());

        // An anvil repair cost does not change the rate: two points for each point of experience.
        boots.method_7948().method_10569("RepairCost", 5);
        // From 30 damage, the new 10-point orb repairs 20, which leaves 10.
        boots.method_7974(30);
        world.method_8649(new class_1303(world, 3.5, 64, 0.5, 10));
        player.method_5773();
        assertEquals(10, boots.method_7919());
    }

    @Test
    void wornMagnetPullsThroughTheTrinketTick() {
        activate(2);
        // Equipping works only where the trinkets tag for that slot lists the magnet:
        // chest/necklace lists it and chest/back does not.
        assertFalse(TrinketsApi.getTrinketComponent(player).get().equip("chest/back", magnet));
        assertTrue(TrinketsApi.getTrinketComponent(player).get().equip("chest/necklace", magnet));
        class_1542 item = drop(4.5, 5);
        // The worn magnet is reached through the trinket tick during the player tick, and in mode
        // 2 it pulls the item.
        player.method_5773();
        assertFalse(item.method_5805());
        assertEquals(5, player.method_31548().method_5438(0).method_7947());
    }

    @Test
    void ironIngotRepairsTheMagnet() {
        // Iron ingots are accepted as repair material for the magnet, and stone is not.
        assertTrue(magnet.method_7909().method_7878(magnet, new class_1799(class_1802.field_8620)));
        assertFalse(magnet.method_7909().method_7878(magnet, new class_1799(Host.STONE)));
    }
}
