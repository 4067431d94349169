// Stand-in for Minecraft 1.17's ServerWorld (intermediary class_3218): particles are accepted and not drawn.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    public <T extends class_2394> int method_14199(T effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return 0;
    }
}
