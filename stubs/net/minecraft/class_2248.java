// Stand-in for Minecraft 1.17's Block (intermediary class_2248): a block known by its id.
package net.minecraft;

public class class_2248 {
    static final class_2498 SOUNDS = new class_2498(1.0F, 1.0F, new class_3414(new class_2960("place")));

    private final class_2960 id;

    public class_2248(class_2960 id) {
        this.id = id;
    }

    public class_5250 method_9518() {
        return new class_2588("block." + id.namespace() + "." + id.path());
    }
}
