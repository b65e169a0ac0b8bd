package de.tordavia.tenreg.data;

import de.tordavia.tenreg.data.interfaces.TranslationBuilderLike;

import lombok.Getter;

/**
 * A functional interface for generating translations.
 */
@FunctionalInterface
public interface TranslationMaker {
    /**
     * Accepts a translation key provider and a translation builder-like object to generate the translation.
     * @param entry the entry to generate the translation for
     * @param builder the translation builder-like object to add the translation to
     */
    void accept(TranslationKeyProvider entry, TranslationBuilderLike builder);

    /**
     * Creates a translation maker that add the provided value as the translation.
     * @param value the translation value
     */
    @SuppressWarnings("AnonymousInnerClassMayBeStatic")
    static TranslationMaker simple(String value) {
        return (entry, translations) -> translations.add(entry.getTranslationKey(), value);
    }

    /**
     * Creates a translation maker that add the base translation maker's translation with the suffix.
     * @param suffix the suffix
     * @param parent the parent translation maker
     */
    @SuppressWarnings("AnonymousInnerClassMayBeStatic")
    static TranslationMaker suffixed(String suffix, TranslationMaker parent){
        // A single capturing builder is shared by every call of the returned maker. Each call
        // overwrites its string with the parent's last added value.
        CapturingBuilder builderLike = new CapturingBuilder();
        return (entry, translations) -> {
            parent.accept(entry, builderLike);
            // Appends with one space, e.g. parent "Oak" and suffix "Planks" give "Oak Planks". If
            // the parent adds nothing, the previous call's text, or null, is used.
            translations.add(entry.getTranslationKey(), builderLike.getString()+" "+suffix);
        };
    }

    /**
     * Creates a translation maker that adds the base translation maker's translation with the prefix.
     * @param prefix the prefix
     * @param parent the parent translation maker
     */
    @SuppressWarnings("AnonymousInnerClassMayBeStatic")
    static TranslationMaker prefixed(String prefix, TranslationMaker parent){
        CapturingBuilder builderLike = new CapturingBuilder();
        return (entry, translations) -> {
            parent.accept(entry, builderLike);
            // Prefix and parent text are joined with one space, e.g. "Stripped" and "Oak Log" give
            // "Stripped Oak Log".
            translations.add(entry.getTranslationKey(), prefix+" "+builderLike.getString());
        };
    }

    /**
     * Keeps only the value of the most recent add call, and ignores the key.
     */
    class CapturingBuilder implements TranslationBuilderLike {
        @Getter
        private String string;

        @Override
        public void add(String key, String value) {
            // Earlier values are discarded, so a parent adding several entries leaves just its
            // last one.
            string = value;
        }
    }
}
