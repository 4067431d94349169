// Stand-in for Minecraft 1.17's ParticleTypes (intermediary class_2398).
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11203 = new class_2394() {
    };
}
