// Stand-in for Minecraft 1.17's MinecraftServer: work handed to the server thread runs at once.
package net.minecraft.server;

public class MinecraftServer {
    public void execute(Runnable task) {
        task.run();
    }
}
