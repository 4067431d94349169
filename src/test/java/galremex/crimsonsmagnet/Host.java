package galremex.crimsonsmagnet;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the mod through fabric.mod.json in the stand-in host and makes a server world with one
 * player, who is also the client's player.
 */
final class Host {
    static final class_1792 STONE = item("stone", new class_1792.class_1793());
    static final class_1792 BOOTS = item("boots", new class_1792.class_1793().method_7895(100));
    // Listed in the test data pack's crimsonsmagnet:bagnet_blacklist.
    static final class_1792 FORBIDDEN = item("forbidden", new class_1792.class_1793());

    static class_3222 player() {
        StandInLoader.start();
        class_3222 player = new class_3222(new class_3218(), 0.5, 64, 0.5);
        player.field_6002.method_8649(player);
        class_310.method_1551().field_1724 = player;
        class_310.method_1551().server = new MinecraftServer();
        return player;
    }

    static class_1799 modStack(String path) {
        StandInLoader.start();
        return new class_1799(class_2378.field_11142.method_10223(new class_2960(CrimsonsMagnet.MOD_ID, path)));
    }

    private static class_1792 item(String path, class_1792.class_1793 settings) {
        return class_2378.method_10230(class_2378.field_11142, new class_2960("test", path), new class_1792(settings));
    }
}
