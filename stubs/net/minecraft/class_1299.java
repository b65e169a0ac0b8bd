// Stand-in for the host (Minecraft): EntityType, named by the key it was built with.
package net.minecraft;

public class class_1299<T extends class_1297> {
    private final class_2960 id;

    private class_1299(class_5321<class_1299<?>> key) {
        id = key.method_29177();
    }

    public String method_5882() {
        return "entity." + id.method_12836() + "." + id.method_12832();
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        /**
         * factory and spawnGroup are dropped here; the game's builder keeps both for the built
         * type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>();
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(key);
        }
    }
}
