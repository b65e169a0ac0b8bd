// Stand-in for Fabric Loader: the side is read from the system property fabric.side ("client" when unset).
package net.fabricmc.loader.api;

import net.fabricmc.api.EnvType;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public EnvType getEnvironmentType() {
        return System.getProperty("fabric.side", "client").equals("client") ? EnvType.CLIENT : EnvType.SERVER;
    }
}
