// Stand-in for Minecraft's Attributes: the four the mod sets.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("max_health");
    public static final Attribute f_22277_ = new Attribute("follow_range");
    public static final Attribute f_22279_ = new Attribute("movement_speed");
    public static final Attribute f_22280_ = new Attribute("flying_speed");
}
