/*
 * Receives the three mod packets on the server and acts on the sending player's magnet or bagnet.
 * register binds each identifier from ModPackets to a handler, so it must run before any of those
 * packets arrive. Each handler ignores the packet contents, queues its work on the server thread
 * with execute, looks up the item with a search helper and passes that stack to Magnet or Bagnet.
 * Both searches look at the two held stacks, then equipped trinkets, then every inventory slot.
 * They return field_8037 when nothing matches, and the handlers then do nothing.
 */
package galremex.crimsonsmagnet.networking;

import galremex.crimsonsmagnet.items.Bagnet;
import galremex.crimsonsmagnet.items.Magnet;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.TrinketsApi;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3545;
import net.minecraft.server.MinecraftServer;

public class ModPacketsC2S {

    /**
     * The same three identifiers must be used by the sending side, or the packets reach no
     * receiver here.
     */
    public static void register() {
        ServerPlayNetworking.registerGlobalReceiver(ModPackets.MAGNET_TOGGLE, ModPacketsC2S::magnetToggle);
        ServerPlayNetworking.registerGlobalReceiver(ModPackets.MAGNET_MODE, ModPacketsC2S::magnetMode);
        ServerPlayNetworking.registerGlobalReceiver(ModPackets.BAGNET_GUI, ModPacketsC2S::bagnetGui);
    }

    public static void magnetToggle(MinecraftServer minecraftServer, class_3222 serverPlayerEntity,
            class_3244 serverPlayNetworkHandler, class_2540 packetByteBuf, PacketSender packetSender) {

        // Fabric calls receivers on the network thread, so the lookup and the item change are
        // queued with execute to run on the server thread, where player and item state may be
        // changed.
        minecraftServer.execute(() -> {
            if (serverPlayerEntity != null) {
                class_1799 magnet_stack = findMagnet(serverPlayerEntity);
                // An empty result means no magnet was found anywhere, so the toggle request is
                // silently dropped.
                if (!magnet_stack.method_7960()) {
                    Magnet.changeMagnetToggle(serverPlayerEntity, magnet_stack);
                }
            }
        });
    }

    public static void magnetMode(MinecraftServer minecraftServer, class_3222 serverPlayerEntity,
            class_3244 serverPlayNetworkHandler, class_2540 packetByteBuf, PacketSender packetSender) {

        minecraftServer.execute(() -> {
            if (serverPlayerEntity != null) {
                class_1799 magnet_stack = findMagnet(serverPlayerEntity);
                // Same lookup as the toggle handler; only the Magnet call differs, so a missing
                // magnet is again ignored.
                if (!magnet_stack.method_7960()) {
                    Magnet.changeMagnetMode(serverPlayerEntity, magnet_stack);
                }
            }
        });
    }

    public static void bagnetGui(MinecraftServer minecraftServer, class_3222 serverPlayerEntity,
            class_3244 serverPlayNetworkHandler, class_2540 packetByteBuf, PacketSender packetSender) {

        minecraftServer.execute(() -> {
            if (serverPlayerEntity != null) {
                class_1799 bagnetItemStack = findBagnet(serverPlayerEntity);
                // The client cannot pick which bagnet opens, since the packet carries no slot; the
                // first one findBagnet finds is used.
                if (!bagnetItemStack.method_7960()) {
                    Bagnet.openScreen(serverPlayerEntity, bagnetItemStack);
                }
            }
        });
    }

    /**
     * Returns the first Bagnet stack in search order; with one bagnet in a trinket slot and
     * another in inventory slot 5, the trinket one is returned and the inventory loop never runs.
     */
    private static class_1799 findBagnet(class_1657 player) {
        class_1799 bagnetItemStack;

        if (player.method_6047().method_7909() instanceof Bagnet) {// Always check Main Hand first
            bagnetItemStack = player.method_6047();
        } else if (player.method_6079().method_7909() instanceof Bagnet) { // then check Off Hand
            bagnetItemStack = player.method_6079();
        } else { // Then check Trinkets
            // A player with no trinket component gives an empty Optional, which orElse turns into
            // field_8037, the same result as an empty match list.
            bagnetItemStack = TrinketsApi.getTrinketComponent(player).map(trinket -> {
                List<class_3545<SlotReference, class_1799>> stackBagnet = trinket
                        .getEquipped(stack -> stack.method_7909() instanceof Bagnet);
                // Only the first equipped match is used; method_15441 takes the item stack half of
                // the slot and stack pair.
                return stackBagnet.isEmpty() ? class_1799.field_8037 : stackBagnet.get(0).method_15441();
            }).orElse(class_1799.field_8037);

            if (bagnetItemStack.method_7960()) { // Worst case, then check complete inventory
                // Scans slots from 0 upward and stops at the first Bagnet, so the lowest slot
                // wins; if none matches, the field_8037 value is returned unchanged.
                for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
                    if (player.method_31548().method_5438(slot).method_7909() instanceof Bagnet) {
                        bagnetItemStack = player.method_31548().method_5438(slot);
                        break;
                    }
                }
            }
        }

        return bagnetItemStack;
    }

    // Same as above, but return ItemStack for Magnet
    private static class_1799 findMagnet(class_1657 player) {
        class_1799 MagnetStack;
        
        if (player.method_6047().method_7909() instanceof Magnet) {// Always check Main Hand first
            MagnetStack = player.method_6047();
        } else if (player.method_6079().method_7909() instanceof Magnet) { // then check Off Hand
            MagnetStack = player.method_6079();
        } else { // Then check Trinkets
            MagnetStack = TrinketsApi.getTrinketComponent(player).map(trinket -> {
                List<class_3545<SlotReference, class_1799>> stackMagnet= trinket
                        .getEquipped(stack -> stack.method_7909() instanceof Magnet);
                return stackMagnet.isEmpty() ? class_1799.field_8037 : stackMagnet.get(0).method_15441();
            }).orElse(class_1799.field_8037);

            // Only reached when neither held stack nor any trinket held a Magnet.
            if (MagnetStack.method_7960()) { // Worst case, then check complete inventory
                for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
                    if (player.method_31548().method_5438(slot).method_7909() instanceof Magnet) {
                        MagnetStack = player.method_31548().method_5438(slot);
                        break;
                    }
                }
            }
        }

        return MagnetStack;
    }

}
