// Stand-in for Minecraft 1.17's Formatting (intermediary class_124).
package net.minecraft;

public enum class_124 {
    field_1056
}
