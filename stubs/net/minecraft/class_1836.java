// Stand-in for Minecraft 1.17's TooltipContext (intermediary class_1836).
package net.minecraft;

public interface class_1836 {
}
