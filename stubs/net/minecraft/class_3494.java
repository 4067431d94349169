// Stand-in for Minecraft 1.17's Tag (intermediary class_3494).
package net.minecraft;

public interface class_3494<T> {
    boolean method_15141(T entry);
}
