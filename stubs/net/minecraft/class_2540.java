// Stand-in for Minecraft 1.17's PacketByteBuf (intermediary class_2540): nothing of the mod reads it.
package net.minecraft;

public class class_2540 {
}
