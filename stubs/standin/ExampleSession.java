// Stand-in host's example session: starts the stand-in loader, which loads the mod through fabric.mod.json,
// then plays a short session on a server world with one player and prints what the player got.
package standin;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Starts the loader before any world exists, puts the magnet in inventory slot 0 and uses it,
 * spawns four iron-ingot drops, ticks the world once, then prints the player's messages, each
 * non-empty slot and the magnet's damage.
 */
public class ExampleSession {
    public static void main(String[] args) {
        StandInLoader.start();
        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world, 0.5, 64, 0.5);
        world.method_8649(player);

        System.out.println("Giving the player a magnet and using it");
        class_1799 magnet = new class_1799(class_2378.field_11142.method_10223(new class_2960("crimsonsmagnet:magnet")));
        player.method_31548().method_5447(0, magnet);
        magnet.method_7909().method_7836(world, player, class_1268.field_5808);

        System.out.println("Dropping three stacks of iron ingots 3 to 5 blocks away, and one 20 blocks away");
        for (int i = 0; i < 3; i++) {
            class_1542 drop = new class_1542(world, 3.5 + i, 64, 0.5, new class_1799(class_1802.field_8620, 5));
            drop.method_6982(40);
            world.method_8649(drop);
        }
        world.method_8649(new class_1542(world, 20.5, 64, 0.5, new class_1799(class_1802.field_8620, 7)));
        world.tick();

        System.out.println("Messages:");
        for (class_2561 message : player.messages)
            System.out.println("  " + message.getString());
        System.out.println("Inventory:");
        for (int slot = 0; slot < player.method_31548().method_5439(); slot++)
            if (!player.method_31548().method_5438(slot).method_7960())
                System.out.println("  slot " + slot + ": " + player.method_31548().method_5438(slot));
        System.out.println("Magnet damage: " + magnet.method_7919() + " of " + magnet.method_7909().getMaxDamage());
    }
}
