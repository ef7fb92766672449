/*
 * Wraps a LocaleInfo and gives it value semantics keyed on the language tag, for equality, hashing
 * and string form.
 */
package locale

class LocaleItem(val localeInfo: LocaleInfo) {

  constructor(
    languageTag: String,
  ) : this(
    localeInfo = LocaleProvider.get().parseLanguageTag(languageTag),
  )

  val language: String
    get() = localeInfo.language

  val country: String
    get() = localeInfo.country

  val languageTag: String
    get() = localeInfo.languageTag

  override fun equals(other: Any?): Boolean {
    if (other == null) return false
    if (other !is LocaleItem) return false

    if (this === other) return true

    // Items built from different LocaleInfo objects are equal when their tags match, which keeps
    // this consistent with hashCode.
    return languageTag == other.languageTag
  }

  override fun hashCode(): Int {
    return languageTag.hashCode()
  }

  override fun toString(): String {
    return languageTag
  }

  companion object {

    fun current(): LocaleItem {
      // The first entry of the provider's current locale list.
      return LocaleProvider.get().locales.get(0)
    }
  }
}
