// Stand-in for Minecraft 1.17's ServerPlayerEntity (intermediary class_3222): its tick also closes an open
// screen that the player can no longer use.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_7512 != null && !field_7512.method_7597(this))
            closeHandledScreen();
    }
}
