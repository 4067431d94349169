// Stand-in for Minecraft 1.17's ItemGroup (intermediary class_1761): the creative tab an item is listed in.
package net.minecraft;

public class class_1761 {
    public static final class_1761 field_7930 = new class_1761();
}
