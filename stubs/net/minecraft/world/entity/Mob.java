// Stand-in for Minecraft's Mob: goals and navigation run on each server tick.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    protected MoveControl f_21342_ = new MoveControl(this); // moveControl
    private final PathNavigation navigation;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = m_6037_(level);
        if (!level.f_46443_) m_8099_();
    }

    /**
     * Only max health and follow range are set; Minecraft's builder holds more.
     */
    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22277_, 16); } // createMobAttributes
    protected void m_8099_() {} // registerGoals
    protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level); } // createNavigation
    public PathNavigation m_21573_() { return navigation; } // getNavigation
    /**
     * Only returns groupData; Minecraft's Mob also rolls left-handedness and a follow-range bonus.
     */
    public Object m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, Object groupData, CompoundTag tag) { return groupData; } // finalizeSpawn

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            f_21345_.tick();
            navigation.tick();
        }
    }
}
