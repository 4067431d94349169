// Stand-in for Minecraft 1.17's ItemEntity (intermediary class_1542): a dropped stack that a touching player
// picks up once its pickup delay is over.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;
    private int pickupDelay;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    public void method_6982(int pickupDelay) {
        this.pickupDelay = pickupDelay;
    }

    public void method_5694(class_1657 player) {
        if (!field_6002.field_9236 && pickupDelay == 0 && player.method_31548().method_7394(stack) && stack.method_7960())
            method_5650(class_5529.field_26999);
    }
}
