// Stand-in for Minecraft's LivingEntity: health from its type's attributes, hands.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

public class LivingEntity extends Entity {
    private float health;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        AttributeSupplier attributes = ModLoader.ATTRIBUTES.get(type);
        health = attributes == null ? 20 : (float) attributes.getValue(Attributes.f_22276_);
    }

    public boolean m_6469_(DamageSource source, float amount) { // hurt
        // Unlike Minecraft, there is no armour, no invulnerability time and no death handling;
        // health only drops, and never below 0.
        if (m_9236_().f_46443_ || health <= 0) return false;
        health = Math.max(0, health - amount);
        return true;
    }

    public float getHealth() { return health; }
    protected void m_6668_(DamageSource source) {} // dropAllDeathLoot
    public int m_213860_() { return 0; } // getExperienceReward
    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); } // getItemInHand
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); } // getMainHandItem
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
}
