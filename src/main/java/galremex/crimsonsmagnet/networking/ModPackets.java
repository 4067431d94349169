/*
 * Identifiers for the three client-to-server packets, shared by whatever sends them and by
 * ModPacketsC2S's receivers.
 */
package galremex.crimsonsmagnet.networking;

import net.minecraft.class_2960;

public class ModPackets {

    public static final class_2960 MAGNET_TOGGLE = new class_2960("crimsonsmagnet", "magnet_toggle");
    public static final class_2960 MAGNET_MODE = new class_2960("crimsonsmagnet", "magnet_mode");
    public static final class_2960 BAGNET_GUI = new class_2960("crimsonsmagnet", "bagnet_gui");
}
