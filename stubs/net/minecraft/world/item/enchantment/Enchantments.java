// Stand-in for Minecraft's Enchantments: the two the mod reads.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44984_ = new Enchantment("efficiency");
    public static final Enchantment f_44985_ = new Enchantment("silk_touch");
}
