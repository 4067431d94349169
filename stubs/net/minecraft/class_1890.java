// Stand-in for Minecraft 1.17's EnchantmentHelper (intermediary class_1890): levels read from a stack's
// "Enchantments" list of {id, lvl}.
package net.minecraft;

public class class_1890 {
    public static int method_8225(class_1887 enchantment, class_1799 stack) {
        if (!stack.method_7985())
            return 0;
        class_2499 list = stack.method_7969().method_10554("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            if (new class_2960(list.method_10602(i).getString("id")).equals(enchantment.id()))
                return list.method_10602(i).method_10550("lvl");
        }
        return 0;
    }
}
