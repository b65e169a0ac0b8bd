// Stand-in for the host (Minecraft): ItemStack, keeping its components in a map.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    /**
     * The item is ignored, so no default components come with it, unlike in the game.
     */
    public class_1799(class_1935 item) {
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }
}
