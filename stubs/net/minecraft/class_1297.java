// Stand-in for Minecraft 1.17's Entity (intermediary class_1297): a position in a world, alive until removed.
package net.minecraft;

public abstract class class_1297 {
    public class_1937 field_6002;
    private double x;
    private double y;
    private double z;
    private class_5529 removalReason;

    protected class_1297(class_1937 world, double x, double y, double z) {
        this.field_6002 = world;
        method_23327(x, y, z);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float method_5739(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public boolean method_5805() {
        return removalReason == null;
    }

    /**
     * Only stores the coordinates; Minecraft's Entity also moves its bounding box.
     */
    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5650(class_5529 reason) {
        removalReason = reason;
    }

    /**
     * Empty here; Minecraft's Entity runs its base tick.
     */
    public void method_5773() {
    }

    public enum class_5529 {
        field_26999
    }
}
