// Stand-in for Trinkets' TrinketComponent: what an entity wears, by slot (group/slot). A stack goes into a slot
// only when the item tag trinkets:group/slot holds its item.
package dev.emi.trinkets.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_3494;
import net.minecraft.class_3545;

public class TrinketComponent {
    private final Map<String, class_1799> equipped = new LinkedHashMap<>();

    public boolean equip(String slot, class_1799 stack) {
        class_3494<class_1792> tag = class_3489.method_15106().method_30210(new class_2960("trinkets", slot));
        if (tag == null || !tag.method_15141(stack.method_7909()))
            return false;
        equipped.put(slot, stack);
        return true;
    }

    public List<class_3545<SlotReference, class_1799>> getEquipped(Predicate<class_1799> predicate) {
        List<class_3545<SlotReference, class_1799>> found = new ArrayList<>();
        equipped.forEach((slot, stack) -> {
            if (predicate.test(stack))
                found.add(new class_3545<>(new SlotReference(slot, 0), stack));
        });
        return found;
    }

    public void tick(class_1309 entity) {
        for (class_3545<SlotReference, class_1799> worn : getEquipped(stack -> stack.method_7909() instanceof Trinket))
            ((Trinket) worn.method_15441().method_7909()).tick(worn.method_15441(), worn.method_15442(), entity);
    }
}
