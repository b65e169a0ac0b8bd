package de.tordavia.tenreg.data;

/**
 * Lets translation makers obtain a key without knowing the entry's concrete type.
 */
public interface TranslationKeyProvider {
    /**
     * Gets the translation key for this object.
     * @return the translation key
     */
    String getTranslationKey();
}
