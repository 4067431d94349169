/*
 * Client entrypoint that binds three keys and turns their presses into requests to the server. At
 * the end of every client tick each binding is drained in a fixed order (toggle, mode, bag menu),
 * and each press queued since the last tick becomes one packet on that key's channel. The server's
 * receiver for the channel decides what happens.
 */
package galremex.crimsonsmagnet;

import galremex.crimsonsmagnet.networking.ModPackets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public class CrimsonsMagnetClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // GLFW key codes: M, N and B.
        class_304 magnetToggle = register("magnet_toggle", 77);
        class_304 magnetMode = register("magnet_mode", 78);
        class_304 bagnetGui = register("bagnet_gui", 66);

        // Each press sends one empty request; the channel alone tells the server what to do.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            send(magnetToggle, ModPackets.MAGNET_TOGGLE);
            send(magnetMode, ModPackets.MAGNET_MODE);
            send(bagnetGui, ModPackets.BAGNET_GUI);
        });
    }

    /**
     * The translation key is key.crimsonsmagnet.<name>, and every binding shares the
     * category.crimsonsmagnet.keys group in the controls list.
     */
    private static class_304 register(String name, int code) {
        return KeyBindingHelper.registerKeyBinding(new class_304("key." + CrimsonsMagnet.MOD_ID + "." + name,
                class_3675.class_307.field_1668, code, "category." + CrimsonsMagnet.MOD_ID + ".keys"));
    }

    private static void send(class_304 key, class_2960 channel) {
        // method_1436 gives one queued press per call, so the loop sends as many packets as there
        // were presses since the last tick, and none when the key was not pressed.
        while (key.method_1436())
            ClientPlayNetworking.send(channel, PacketByteBufs.empty());
    }
}
