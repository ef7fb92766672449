/*
 * Builds LocaleItems from the OS default LocaleList and caches them. The cache is rebuilt only
 * when the OS returns a different LocaleList instance.
 */
package locale

import android.os.LocaleList
import java.util.ArrayList
import java.util.Locale
import concurrent.LockFactory
import concurrent.LockObject

/**
 * [LocaleSource] implementation that obtains locales from the OS [LocaleList].
 */
internal class SystemLocales : LocaleSource {

    private val lock: LockObject = LockFactory.createLock()

    private var lastLocaleList: LocaleList? = null

    private var cachedLocales: LocaleItems? = null

    override val locales: LocaleItems
        get() {
            // Read outside the lock. The lock only guards the cache fields, which it keeps
            // consistent with each other.
            val newLocaleList = LocaleList.getDefault()
            synchronized(lock) {
                val oldLocaleList = lastLocaleList
                val oldLocales = cachedLocales
                // The comparison is by identity, so a new list instance with equal contents still
                // causes a rebuild. The first call always builds.
                if (oldLocales == null || newLocaleList !== oldLocaleList) {
                    val localeCount = newLocaleList.size()
                    val localeItems = ArrayList<LocaleItem>(localeCount)
                    for (i in 0 until localeCount) {
                        val locale = newLocaleList.get(i)
                        localeItems.add(LocaleItem(JavaLocaleInfo(locale)))
                    }

                    val newLocales = LocaleItems(localeItems)
                    lastLocaleList = newLocaleList
                    cachedLocales = newLocales
                    return newLocales
                }
                return oldLocales
            }
        }

    /**
     * Parsing does not use or touch the cache.
     */
    override fun parseLanguageTag(tag: String): LocaleInfo =
        JavaLocaleInfo(Locale.forLanguageTag(tag))
}
