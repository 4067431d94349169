// Stand-in for Minecraft 1.17's ServerPlayNetworkHandler (intermediary class_3244).
package net.minecraft;

public class class_3244 {
}
