/*
 * Callback through which an entry writes its key/value translations into a TranslationBuilderLike.
 */
package de.tordavia.tenreg.data.interfaces;

public interface EntryWithTranslation {
    void accept(TranslationBuilderLike builder);
}
