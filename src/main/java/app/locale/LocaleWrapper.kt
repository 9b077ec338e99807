/*
 * Wraps a Locale so equality, hashing and toString all go by its BCP 47 language tag.
 */
package app.locale

import java.util.Locale

public class LocaleWrapper(public val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleWrapper) return false
        if (this === other) return true

        // Distinct Locale objects with the same tag count as equal.
        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
