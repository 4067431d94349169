// Stand-in for Minecraft 1.17's Items (intermediary class_1802): the vanilla items the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8620 = class_2378.method_10230(class_2378.field_11142,
            new class_2960("minecraft", "iron_ingot"), new class_1792(new class_1792.class_1793()));
}
