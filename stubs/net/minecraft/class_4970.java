// Stand-in for the host (Minecraft): AbstractBlock, named by the registry key on its settings.
package net.minecraft;

import java.util.Objects;

/**
 * Keeps only the registry key from its settings; every other setting call here is ignored, unlike
 * Minecraft's block settings.
 */
public abstract class class_4970 {
    protected final class_2960 id;

    protected class_4970(class_2251 settings) {
        id = Objects.requireNonNull(settings.key, "Block id not set").method_29177();
    }

    public static class class_2251 {
        private class_5321<class_2248> key;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.key = key;
            return this;
        }

        public class_2251 method_51371() {
            return this;
        }

        public class_2251 method_9634() {
            return this;
        }

        public class_2251 method_9632(float strength) {
            return this;
        }

        public class_2251 method_50012(class_3619 pistonBehavior) {
            return this;
        }

        public class_2251 method_42327() {
            return this;
        }

        public class_2251 method_51177() {
            return this;
        }

        public class_2251 method_9626(class_2498 sounds) {
            return this;
        }
    }
}
