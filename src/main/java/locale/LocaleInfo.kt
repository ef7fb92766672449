package locale

/**
 * One locale as LocaleItem reads it: its BCP 47 tag and its language and country codes.
 */
interface LocaleInfo {
    val languageTag: String

    val language: String

    val country: String
}
