// Stand-in for Minecraft 1.17's Nameable (intermediary class_1275).
package net.minecraft;

public interface class_1275 {
    boolean method_16914();

    class_2561 method_5797();
}
