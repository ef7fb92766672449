@file:Suppress("DEPRECATION_ERROR")

package theme

import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.font.FontFamily
import app.AppSession

@Composable
internal fun BrightmileTheme(
    content: @Composable () -> Unit
) {
    // Typography is provided again from the enclosing value. Without an outer provider, that value
    // is the initializer's default set.
    CompositionLocalProvider(
        LocalRippleTheme provides NoRippleTheme,
        BrightmileTextStyles.typographyProvider provides BrightmileTheme.typography,
        BrightmileColorPalette.colorsProvider provides BrightmileColorPalette.colors
    ) {
        MaterialTheme(
            shapes = BrightmileShapes.shapes,
            content = content
        )
    }
}

// The Skills Builder is the coaching page of the five-keys variant; other builds use BrightCoach.
fun isSkillsBuilder(): Boolean = AppSession.isSkillsBuilderEnabled()

fun isCoachTraining(): Boolean = !isSkillsBuilder()

// The five-keys pillar bubbles replace the eco pillar on the walkthrough.
fun isSwitchEnabled(): Boolean = ThemeFlags.isFiveKeysEnabled()

val displayFontFamily: FontFamily get() = BrightmileTextStyles.fontFamily
