/*
 * Rounds doubles to a given number of decimal places and spells amounts out in words for a locale.
 */
package app.util

import android.icu.text.MessageFormat
import androidx.compose.ui.text.intl.Locale as ComposeLocale
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToLong

fun roundTo(n: Double, decimals: Int): Double
{
    val multiplier: Double = 10.0.pow(decimals)

    // For example, 1.2345 with 2 decimals scales to 123.45, rounds to 123 and divides back to
    // 1.23.
    return ((n * multiplier).roundToLong() / multiplier)
}

fun formatCurrency(n: Double, language: String? = null, country: String? = null): String
{
    // Language and region each fall back to the current Compose locale when not given.
    val lang: String = language ?: ComposeLocale.current.language
    val contry: String = country ?: ComposeLocale.current.region
    val locale: Locale = Locale(lang, contry)
    val fmt: MessageFormat = MessageFormat("{0,spellout,currency}", locale)

    return fmt.format(arrayOf(n))
}
