/*
 * Main entrypoint: on initialization it registers the magnet and bagnet items, then the
 * client-to-server packet receivers. CONFIG is one shared instance whose public fields hold the
 * coded defaults and can be changed at runtime.
 */
package galremex.crimsonsmagnet;

import galremex.crimsonsmagnet.init.initItems;
import galremex.crimsonsmagnet.networking.ModPacketsC2S;

import net.fabricmc.api.ModInitializer;

public class CrimsonsMagnet implements ModInitializer {
    public static final String MOD_ID = "crimsonsmagnet";
    public static final ModConfig CONFIG = new ModConfig();

    @Override
    public void onInitialize() {
        initItems.registerItems();
        ModPacketsC2S.register();
    }

    public static class ModConfig {
        public int maxDamage = 1024;
        public int pullRadius = 8;
    }
}
