// Stand-in for Trinkets' TrinketsApi: each player has one trinket component; other entities have none.
package dev.emi.trinkets.api;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

public final class TrinketsApi {
    private static final Map<class_1309, TrinketComponent> COMPONENTS = new WeakHashMap<>();

    public static Optional<TrinketComponent> getTrinketComponent(class_1309 entity) {
        return entity instanceof class_1657
                ? Optional.of(COMPONENTS.computeIfAbsent(entity, key -> new TrinketComponent()))
                : Optional.empty();
    }
}
