// Stand-in for Fabric API: BlockRenderLayerMap, keeping fluid to render layer (SOLID when unset).
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_11515;
import net.minecraft.class_3611;

public final class BlockRenderLayerMap {
    private static final Map<class_3611, class_11515> FLUIDS = new HashMap<>();

    public static void putFluid(class_3611 fluid, class_11515 layer) {
        FLUIDS.put(fluid, layer);
    }

    public static class_11515 getFluid(class_3611 fluid) {
        return FLUIDS.getOrDefault(fluid, class_11515.field_60923);
    }
}
