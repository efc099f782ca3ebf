/*
 * Wraps a Locale as a key whose equality, hash and text all come from its BCP 47 language tag, so
 * two Locale objects with the same tag count as one key.
 */
package unnamed;

import java.util.Locale;

public final class LocaleKey {
    public final Locale locale;

    public LocaleKey(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object object) {
        final boolean equal;
        if (object == null) {
            equal = false;
        } else if (!(object instanceof LocaleKey)) {
            equal = false;
        } else if (this == object) {
            equal = true;
        } else {
            // Compares tags rather than using Locale.equals; locale must be non-null, because
            // every method calls toLanguageTag on it.
            equal = Strings.objectsEqual(locale.toLanguageTag(),
                    ((LocaleKey) object).locale.toLanguageTag());
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return locale.toLanguageTag();
    }
}
