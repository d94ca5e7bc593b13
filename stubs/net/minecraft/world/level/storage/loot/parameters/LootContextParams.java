// Stand-in for Minecraft's LootContextParams: the tool.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.item.ItemStack;

public class LootContextParams {
    public static final LootContextParam<ItemStack> f_81463_ = new LootContextParam<>(); // TOOL
}
