// Stand-in for the host (Minecraft): TextureMap, texture key to texture id.
package net.minecraft;

import java.util.Map;

public record class_4944(Map<String, String> textures) {
    public static class_4944 method_25875(class_2960 id) {
        return new class_4944(Map.of("all", id.toString()));
    }
}
