// Stand-in for Minecraft's Player: shift and creative flags the caller sets; keeps the messages sent to it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public boolean shiftKeyDown, creative;
    public final List<Component> messages = new ArrayList<>();
    public Player(Level level) { super(null, level); }
    public boolean m_6144_() { return shiftKeyDown; } // isShiftKeyDown
    public boolean m_7500_() { return creative; } // isCreative
    public void m_213846_(Component message) { messages.add(message); } // sendSystemMessage
}
