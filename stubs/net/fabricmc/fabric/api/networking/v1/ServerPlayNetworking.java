// Stand-in for Fabric API's ServerPlayNetworking: server receivers by channel; handle() is what a packet from
// a client reaches.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static Set<class_2960> getGlobalReceivers() {
        return RECEIVERS.keySet();
    }

    public static void handle(class_2960 channel, MinecraftServer server, class_3222 player, class_2540 buf) {
        // The receiver runs at once on the caller's thread, unlike Fabric API, which calls it on
        // the network thread.
        PlayChannelHandler handler = RECEIVERS.get(channel);
        if (handler != null)
            handler.receive(server, player, new class_3244(), buf, new PacketSender() {
            });
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
