// Stand-in for Minecraft 1.17's TagGroup (intermediary class_5414): a tag by id, or null when there is none.
package net.minecraft;

public interface class_5414<T> {
    class_3494<T> method_30210(class_2960 id);
}
