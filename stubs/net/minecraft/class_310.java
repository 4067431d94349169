// Stand-in for Minecraft 1.17's MinecraftClient (intermediary class_310): the client of one integrated server,
// whose player is that server's player; its tick fires the end-of-tick event.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_3222 field_1724;
    public MinecraftServer server;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
