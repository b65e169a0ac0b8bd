// Stand-in for Mojang's DataFixerUpper: Codec, here only a marker of the value type.
package com.mojang.serialization;

public interface Codec<T> {
    Codec<Integer> INT = new Codec<>() {
    };
    Codec<String> STRING = new Codec<>() {
    };
}
