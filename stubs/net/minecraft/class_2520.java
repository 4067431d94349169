// Stand-in for Minecraft 1.17's NbtElement (intermediary class_2520): a compound or a list in this stand-in.
package net.minecraft;

public interface class_2520 {
    class_2520 method_10707();
}
