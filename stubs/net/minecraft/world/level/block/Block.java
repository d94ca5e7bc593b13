// Stand-in for Minecraft's Block: states, the hooks the host or the mod's super calls reach (doing nothing unless overridden), drops from loot tables.
package net.minecraft.world.level.block;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    public final StateDefinition<Block, BlockState> f_49792_; // stateDefinition
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        m_7926_(builder);
        f_49792_ = builder.create(this);
        defaultState = f_49792_.m_61090_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {} // createBlockStateDefinition
    protected final void m_49959_(BlockState state) { defaultState = state; } // registerDefaultState
    public final BlockState m_49966_() { return defaultState; } // defaultBlockState
    public Item m_5456_() { return Item.BY_BLOCK.get(this); } // asItem
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); } // box

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {} // onPlace
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {} // onRemove
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block fromBlock, BlockPos fromPos, boolean isMoving) {} // neighborChanged
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {} // tick
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; } // canSurvive
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); } // getStateForPlacement
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {} // playerWillDestroy
    /**
     * Does nothing here, unlike Minecraft, which makes the entity take fall damage.
     */
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {} // fallOn
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {} // stepOn
    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {} // attack
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) { return f_60443_.lightLevel.applyAsInt(state); }

    /**
     * Uses a dig speed of 1 whatever the tool and has no case for unbreakable hardness, unlike
     * Minecraft, which divides the player's dig speed and returns 0 for such blocks.
     */
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) { // getDestroyProgress
        return 1f / f_60443_.hardness / (isCorrectToolForDrops(player) ? 30 : 100);
    }

    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) { return isCorrectToolForDrops(player); }

    /**
     * Tool tiers and the other tool tags are not checked here, unlike the game.
     */
    private boolean isCorrectToolForDrops(Player player) { // Forge's rule: a pickaxe on a block in the pickaxe tag
        if (!f_60443_.requiresTool) return true;
        JsonObject tag = data("minecraft", "tags/blocks/mineable/pickaxe");
        return player.m_21205_().m_41720_() instanceof PickaxeItem && tag != null && id() != null
                && tag.getAsJsonArray("values").contains(new JsonPrimitive(id().toString()));
    }

    /**
     * Each entry's name gives one stack, ignoring conditions, counts, rolls and the builder's
     * parameters, unlike Minecraft's loot tables.
     */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) { // getDrops
        List<ItemStack> drops = new ArrayList<>();
        JsonObject table = id() == null ? null : data(id().namespace(), "loot_tables/blocks/" + id().path());
        if (table == null) return drops;
        for (JsonElement pool : table.getAsJsonArray("pools"))
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries"))
                drops.add(new ItemStack(ModLoader.registry(ForgeRegistries.ITEMS).get(new ResourceLocation(entry.getAsJsonObject().get("name").getAsString()))));
        return drops;
    }

    private ResourceLocation id() { return ModLoader.registry(ForgeRegistries.BLOCKS).getKey(this); }

    private static JsonObject data(String namespace, String path) {
        InputStream in = Block.class.getResourceAsStream("/data/" + namespace + "/" + path + ".json");
        return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
