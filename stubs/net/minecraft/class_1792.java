// Stand-in for the host (Minecraft): Item, named by the registry key on its settings.
package net.minecraft;

import java.util.Objects;

public class class_1792 implements class_1935 {
    private final class_2960 id;

    public class_1792(class_1793 settings) {
        id = Objects.requireNonNull(settings.key, "Item id not set").method_29177();
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public String method_7876() {
        return "item." + id.method_12836() + "." + id.method_12832();
    }

    public static class class_1793 {
        private class_5321<class_1792> key;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        /**
         * maxCount, the recipe remainder and the entity type are ignored here, while the game's
         * settings keep them.
         */
        public class_1793 method_7889(int maxCount) {
            return this;
        }

        public class_1793 method_7896(class_1792 recipeRemainder) {
            return this;
        }

        public class_1793 method_72499(class_1299<?> entityType) {
            return this;
        }
    }

    public interface class_9635 {
    }
}
