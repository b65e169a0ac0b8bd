// Stand-in for the host (Minecraft): ComponentType, the type of a data component.
package net.minecraft;

import com.mojang.serialization.Codec;

/**
 * Builder discards given codecs, which Minecraft's builder stores on the type.
 */
public class class_9331<T> {
    public static <T> Builder<T> method_57873() {
        return new Builder<>();
    }

    public static class Builder<T> {
        public Builder<T> method_57881(Codec<T> codec) {
            return this;
        }

        public Builder<T> method_57882(class_9139<? super class_9129, T> packetCodec) {
            return this;
        }

        public Builder<T> method_59871() {
            return this;
        }

        public Builder<T> method_75507() {
            return this;
        }

        public class_9331<T> method_57880() {
            return new class_9331<>();
        }
    }
}
