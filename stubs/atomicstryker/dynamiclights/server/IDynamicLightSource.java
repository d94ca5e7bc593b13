// Stand-in for Dynamic Lights' IDynamicLightSource.
package atomicstryker.dynamiclights.server;

import net.minecraft.world.entity.Entity;

public interface IDynamicLightSource {
    Entity getAttachmentEntity();
    int getLightLevel();
}
