/*
 * Creates the one Magnet and the one Bagnet instance when the class loads and registers them in
 * the item registry under crimsonsmagnet:magnet and crimsonsmagnet:bagnet, the ids the tests look
 * them up by.
 */
package galremex.crimsonsmagnet.init;

import galremex.crimsonsmagnet.CrimsonsMagnet;
import galremex.crimsonsmagnet.items.Bagnet;
import galremex.crimsonsmagnet.items.Magnet;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class initItems {
    public static final Magnet MAGNET_ITEM = new Magnet();
    public static final Bagnet BAGNET_ITEM = new Bagnet();

    public static void registerItems() {
        class_2378.method_10230(class_2378.field_11142, new class_2960(CrimsonsMagnet.MOD_ID, "magnet"), MAGNET_ITEM);
        class_2378.method_10230(class_2378.field_11142, new class_2960(CrimsonsMagnet.MOD_ID, "bagnet"), BAGNET_ITEM);
    }
}
