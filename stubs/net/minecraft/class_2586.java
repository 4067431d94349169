// Stand-in for Minecraft 1.17's BlockEntity (intermediary class_2586), a plain marker here.
package net.minecraft;

public interface class_2586 {
}
