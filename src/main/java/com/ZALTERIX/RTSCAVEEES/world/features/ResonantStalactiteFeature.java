/*
 * Generates clusters of resonant stalactite blocks in caves. The place method picks twelve random
 * spots around the origin. For each spot it calls placeColumn once to hang a column from the
 * nearest ceiling above and once to raise one from the nearest floor below. placeColumn finds the
 * air block touching a solid surface and stacks BASE, MIDDLE and TIP parts into open air, setting
 * HANGING to match the direction.
 */
package com.ZALTERIX.RTSCAVEEES.world.features;

import com.ZALTERIX.RTSCAVEEES.ExampleMod;
import com.ZALTERIX.RTSCAVEEES.block.ResonantStalactiteBlock;
import com.ZALTERIX.RTSCAVEEES.block.StalactitePart;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class ResonantStalactiteFeature extends Feature<NoneFeatureConfiguration> {

    public ResonantStalactiteFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> pContext) {
        WorldGenLevel level = pContext.m_159774_();
        BlockPos pos = pContext.m_159777_();
        RandomSource random = pContext.m_225041_();

        for (int i = 0; i < 12; i++) {
            // A random 0 to 15 minus 8 gives offsets from -8 to 7, a 16 by 16 area around the
            // origin.
            int dx = random.m_188503_(16) - 8;
            int dz = random.m_188503_(16) - 8;

            placeColumn(level, pos.m_7918_(dx, 0, dz), random, true);
            placeColumn(level, pos.m_7918_(dx, 0, dz), random, false);
        }

        // Reports success however many columns found a surface.
        return true;
    }

    private void placeColumn(WorldGenLevel level, BlockPos start, RandomSource random, boolean ceiling) {
        // Scan for surface
        BlockPos surface = null;
        if (ceiling) {
            // Checks the start and the 19 blocks above it for a solid block with air beneath; that
            // air block becomes the column's first block.
            for (int y = 0; y < 20; y++) {
                BlockPos check = start.m_6630_(y);
                if (level.m_8055_(check).m_280296_() && level.m_8055_(check.m_7495_()).m_60795_()) {
                    surface = check.m_7495_();
                    break;
                }
            }
        } else {
            // Mirrors the ceiling scan downward, starting the column in the air just above a solid
            // floor.
            for (int y = 0; y < 20; y++) {
                BlockPos check = start.m_6625_(y);
                if (level.m_8055_(check).m_280296_() && level.m_8055_(check.m_7494_()).m_60795_()) {
                    surface = check.m_7494_();
                    break;
                }
            }
        }

        if (surface == null) return;

        // Length is 2 to 4; a length of 3 runs BASE, MIDDLE, TIP away from the surface.
        int length = 2 + random.m_188503_(3);
        for (int i = 0; i < length; i++) {
            BlockPos target = ceiling ? surface.m_6625_(i) : surface.m_6630_(i);
            // Growth stops at the first non-air block, so a blocked column can end without a TIP.
            if (level.m_8055_(target).m_60795_()) {
                StalactitePart part;

                if (length == 1) {
                    part = StalactitePart.TIP;
                } else if (i == 0) {
                    // Base is ALWAYS at the surface (index 0)
                    part = StalactitePart.BASE;
                } else if (i == length - 1) {
                    // Tip is at the end furthest from the surface (length - 1)
                    part = StalactitePart.TIP;
                } else {
                    part = StalactitePart.MIDDLE;
                }

                BlockState state = ExampleMod.RESONANT_STALACTITE.get().m_49966_()
                        .m_61124_(ResonantStalactiteBlock.PART, part)
                        .m_61124_(ResonantStalactiteBlock.HANGING, ceiling);

                // Flag 2 sends the change to clients without neighbour updates.
                level.m_7731_(target, state, 2);
            } else {
                break;
            }
        }
    }
}
