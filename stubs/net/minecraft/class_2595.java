// Stand-in for Minecraft 1.17's ChestBlockEntity (intermediary class_2595): 27 slots and an optional custom name.
package net.minecraft;

public class class_2595 extends SimpleInventory implements class_2586, class_1275 {
    private class_2561 customName;

    public class_2595() {
        super(27);
    }

    public void setCustomName(class_2561 customName) {
        this.customName = customName;
    }

    @Override
    public boolean method_16914() {
        return customName != null;
    }

    @Override
    public class_2561 method_5797() {
        return customName;
    }
}
