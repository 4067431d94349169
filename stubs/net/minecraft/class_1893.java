// Stand-in for Minecraft 1.17's Enchantments (intermediary class_1893).
package net.minecraft;

public class class_1893 {
    public static final class_1887 field_9101 = new class_1887(new class_2960("mending"));
}
