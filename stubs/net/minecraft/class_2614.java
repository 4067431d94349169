// Stand-in for Minecraft 1.17's HopperBlockEntity (intermediary class_2614): finds the inventory at a position.
package net.minecraft;

public class class_2614 implements class_2586 {
    public static class_1263 method_11250(class_1937 world, class_2338 pos) {
        return world.method_8321(pos) instanceof class_1263 inventory ? inventory : null;
    }
}
