// Stand-in for Minecraft 1.17's SoundEvents (intermediary class_3417): the sounds the mod plays, by field name.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15226 = new class_3414(new class_2960("field_15226"));
    public static final class_3414 field_14793 = new class_3414(new class_2960("field_14793"));
    public static final class_3414 field_14627 = new class_3414(new class_2960("field_14627"));
}
