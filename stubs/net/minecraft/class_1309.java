// Stand-in for Minecraft 1.17's LivingEntity (intermediary class_1309).
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    protected class_1309(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public void method_20235(class_1304 slot) {
    }
}
