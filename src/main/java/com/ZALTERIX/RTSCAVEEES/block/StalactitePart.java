/*
 * Lists the three positions a block can take in a stalactite column, each reported by m_7912_ as
 * its lowercase name.
 */
package com.ZALTERIX.RTSCAVEEES.block;

import net.minecraft.util.StringRepresentable;

public enum StalactitePart implements StringRepresentable {
    BASE("base"),
    MIDDLE("middle"),
    TIP("tip");

    private final String name;

    private StalactitePart(String pName) {
        this.name = pName;
    }

    public String m_7912_() {
        return this.name;
    }
}
