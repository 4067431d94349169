// Stand-in for Minecraft 1.17's PlayerEntity (intermediary class_1657): its inventory, the messages sent to it,
// its experience and its open screen; each tick runs its inventory's and its trinkets' item ticks.
package net.minecraft;

import dev.emi.trinkets.api.TrinketsApi;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

public class class_1657 extends class_1309 {
    public final List<class_2561> messages = new ArrayList<>();
    public class_1703 field_7512;
    public int totalExperience;
    public boolean sneaking;
    private final class_1661 inventory = new class_1661(this);
    private int syncId;

    public class_1657(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_6047() {
        return inventory.method_5438(inventory.selectedSlot);
    }

    public class_1799 method_6079() {
        return inventory.method_5438(40);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }

    /**
     * Empty here; Minecraft's LivingEntity starts the swing.
     */
    public void method_6019(class_1268 hand) {
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        messages.add(message);
    }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    /**
     * Only raises totalExperience; Minecraft's PlayerEntity also advances level and progress.
     */
    public void method_7255(int experience) {
        totalExperience += experience;
    }

    public OptionalInt method_17355(class_3908 factory) {
        closeHandledScreen();
        field_7512 = factory.createMenu(++syncId, inventory, this);
        return OptionalInt.of(syncId);
    }

    public void closeHandledScreen() {
        if (field_7512 != null)
            field_7512.method_7595(this);
        // Leaves no handler; Minecraft's PlayerEntity falls back to the player's own inventory
        // handler.
        field_7512 = null;
    }

    @Override
    public void method_5773() {
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (!stack.method_7960())
                stack.method_7909().method_7888(stack, field_6002, this, slot, slot == inventory.selectedSlot);
        }
        TrinketsApi.getTrinketComponent(this).ifPresent(component -> component.tick(this));
    }
}
