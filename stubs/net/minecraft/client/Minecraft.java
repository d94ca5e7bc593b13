// Stand-in for Minecraft's client: one instance whose player, level and options the caller sets.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_; // player
    public ClientLevel f_91073_; // level
    public Options f_91066_ = new Options(); // options
    public static Minecraft m_91087_() { return INSTANCE; } // getInstance
}
