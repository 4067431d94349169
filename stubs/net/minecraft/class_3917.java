// Stand-in for Minecraft 1.17's ScreenHandlerType (intermediary class_3917).
package net.minecraft;

public class class_3917<T> {
    public static final class_3917<?> field_17327 = new class_3917<>();
}
