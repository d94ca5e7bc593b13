/*
 * Loads the mod for the client side, then prints the keys of the block, item and entity-type
 * registries and the items shown in the mod's creative tab. It then builds a server level and a
 * player, and the player places the wool block and then the diamond block on top of it. Next it
 * prints every entity in the level with its position. Last, it reports whether the states at both
 * placed positions pass the m_60795_ check.
 */
import com.ZALTERIX.RTSCAVEEES.ExampleMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads the mod on the stand-in host, prints what it registered, then summons a Lagarto as a player would. */
public class Example {
    public static void main(String[] args) throws Exception {
        // The registry lookups that follow read entries registered by this load, so it has to come
        // first.
        ModLoader.load(ExampleMod.class, Dist.CLIENT);
        System.out.println("Blocks: " + ModLoader.registry(ForgeRegistries.BLOCKS).entries.keySet());
        System.out.println("Items: " + ModLoader.registry(ForgeRegistries.ITEMS).entries.keySet());
        System.out.println("Entity types: " + ModLoader.registry(ForgeRegistries.ENTITY_TYPES).entries.keySet());
        // The tab is found in the Registries.f_279569_ registry by the id of ExampleMod.RTS_TAB,
        // and each display item is printed under its key in the item registry.
        for (Item item : ModLoader.registry(Registries.f_279569_).get(ExampleMod.RTS_TAB.getId()).getDisplayItems())
            System.out.println("Tab item: " + ModLoader.registry(ForgeRegistries.ITEMS).getKey(item));

        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        // diamond is whatever position m_7494_ gives from wool, so the second block sits relative
        // to the first.
        BlockPos wool = new BlockPos(10, 64, -3), diamond = wool.m_7494_();
        // Both placements go through placeAsPlayer with the player and the UP face rather than
        // setting states directly, so the level knows who placed each block.
        level.placeAsPlayer(player, wool, Direction.UP, Blocks.f_50109_);
        level.placeAsPlayer(player, diamond, Direction.UP, Blocks.f_50090_);
        System.out.println("Diamond block placed at " + diamond + " on black wool at " + wool);
        // Each entity is printed with its entity-type registry key and the values of m_20185_,
        // m_20186_ and m_20189_ to one decimal place.
        for (Entity e : level.entities())
            System.out.printf("Appeared: %s at x=%.1f y=%.1f z=%.1f%n", ModLoader.registry(ForgeRegistries.ENTITY_TYPES).getKey(e.getType()), e.m_20185_(), e.m_20186_(), e.m_20189_());
        System.out.println("Both blocks gone: " + (level.m_8055_(wool).m_60795_() && level.m_8055_(diamond).m_60795_()));
    }
}
