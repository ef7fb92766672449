package locale

/**
 * Where the current locale list comes from, and how a language tag becomes a [LocaleInfo].
 */
internal interface LocaleSource {
    val locales: LocaleItems

    fun parseLanguageTag(tag: String): LocaleInfo
}
