// Stand-in for Minecraft 1.17's EntityPredicates (intermediary class_1301).
package net.minecraft;

import java.util.function.Predicate;

public class class_1301 {
    public static final Predicate<class_1297> field_6154 = class_1297::method_5805;
}
