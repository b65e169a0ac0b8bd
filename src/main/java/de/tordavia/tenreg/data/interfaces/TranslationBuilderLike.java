/*
 * Single-method sink for translation pairs, which TenregLang binds to Fabric's builder.
 */
package de.tordavia.tenreg.data.interfaces;

@FunctionalInterface
public interface TranslationBuilderLike {
    void add(String key, String value);
}
