package com.ZALTERIX.RTSCAVEEES.world.features;

import com.ZALTERIX.RTSCAVEEES.ExampleMod;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Puts single unarmed explosive crystals on cave floors, like the floor columns of
 * ResonantStalactiteFeature.
 */
public class ResonantCrystalExplosiveFeature extends Feature<NoneFeatureConfiguration> {

    public ResonantCrystalExplosiveFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> pContext) {
        WorldGenLevel level = pContext.m_159774_();
        BlockPos pos = pContext.m_159777_();
        RandomSource random = pContext.m_225041_();

        for (int i = 0; i < 4; i++) {
            BlockPos start = pos.m_7918_(random.m_188503_(16) - 8, 0, random.m_188503_(16) - 8);
            // The first solid block with air above, at most 20 blocks down, gets a crystal in that
            // air.
            for (int y = 0; y < 20; y++) {
                BlockPos check = start.m_6625_(y);
                if (level.m_8055_(check).m_280296_() && level.m_8055_(check.m_7494_()).m_60795_()) {
                    level.m_7731_(check.m_7494_(), ExampleMod.RESONANT_CRYSTAL_EXPLOSIVE.get().m_49966_(), 2);
                    break;
                }
            }
        }
        return true;
    }
}
