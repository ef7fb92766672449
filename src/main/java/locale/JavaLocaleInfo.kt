package locale

import java.util.Locale

/**
 * [LocaleInfo] implementation that wraps a [java.util.Locale] instance.
 */
internal class JavaLocaleInfo(val locale: Locale) : LocaleInfo {

    /**
     * Built by Locale.toLanguageTag, so the tag is in BCP 47 form, e.g. "en-US".
     */
    override val languageTag: String  get() = locale.toLanguageTag()

    override val language: String  get() = locale.language

    override val country: String  get() = locale.country
}
