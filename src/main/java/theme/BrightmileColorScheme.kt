/*
 * Holds the app's palette as one immutable value that Compose code reads through the theme. Only
 * the constructor colours are stored; every role in the class body is a getter that reads one of
 * them, so a role can never drift from its source. Changing one stored colour changes every role
 * aliased to it; for example, red also feeds error, negative, negativeColor and poorScoreColor.
 */
package theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The app's color roles. BrightmileColorPalette and ColorPaletteInitializer pass the 62 colors by
 * position: the first 43 are the base palette (brand blues, teal, yellow, greys and the score
 * ramps), the last 19 the roles the screens read. The named roles further down are views on them.
 */
@Immutable
data class BrightmileColorScheme(
    val navy: Color,
    val slate: Color,
    val slateLight: Color,
    val slatePale: Color,
    val slateFrost: Color,
    val tealDark: Color,
    val teal: Color,
    val gold: Color,
    val yellow: Color,
    val yellowBright: Color,
    val grey900: Color,
    val grey700: Color,
    val grey500: Color,
    val grey300: Color,
    val grey100: Color,
    val grey50: Color,
    val grey200: Color,
    val white: Color,
    val red: Color,
    val redMedium: Color,
    val redLight: Color,
    val redPale: Color,
    val blue: Color,
    val blueMedium: Color,
    val blueLight: Color,
    val orange: Color,
    val orangeMedium: Color,
    val orangeLight: Color,
    val green: Color,
    val greenMedium: Color,
    val greenLight: Color,
    val greenPale: Color,
    val sky: Color,
    val aqua: Color,
    val apricot: Color,
    val mist: Color,
    val brandNavy: Color,
    val lavenderWhite: Color,
    val lavenderGrey: Color,
    val deepNavy: Color,
    val brightBlue: Color,
    val brightGreen: Color,
    val lavenderLight: Color,
    val textPrimary: Color,
    val titleText: Color,
    val headerText: Color,
    val disabled: Color,
    val target: Color,
    val background: Color,
    val divider: Color,
    val textSecondary: Color,
    val onSurface: Color,
    val accent: Color,
    val bubbleBackground: Color,
    val cardBackground: Color,
    val subtle: Color,
    val coinText: Color,
    val rankText: Color,
    val podiumText: Color,
    val rowBackground: Color,
    val buttonBackground: Color,
    val inactiveColor: Color
) {
    // These roles are getters, not constructor properties, so the data class leaves them out of
    // equals, hashCode and copy. A copy(textPrimary = ...) therefore moves primary, text,
    // primaryText, textColor, icon, iconTint, onAccent and onButton along with it.
    val primary: Color get() = textPrimary
    val onPrimary: Color get() = white
    val secondary: Color get() = textSecondary
    // surface, onPrimary and backgroundCollapsed all resolve to white, so changing white changes
    // all three together.
    val surface: Color get() = white
    val outline: Color get() = divider
    val error: Color get() = red
    val text: Color get() = textPrimary
    val primaryText: Color get() = textPrimary
    val secondaryText: Color get() = textSecondary
    val textColor: Color get() = textPrimary
    val titleColor: Color get() = titleText
    val muted: Color get() = subtle
    val icon: Color get() = textPrimary
    val iconTint: Color get() = textPrimary
    val iconColorDark: Color get() = onSurface
    val iconColorLight: Color get() = slate
    val onAccent: Color get() = textPrimary
    val button: Color get() = buttonBackground
    val onButton: Color get() = textPrimary
    val contentBackground: Color get() = background
    val backgroundCollapsed: Color get() = white
    val backgroundExpanded: Color get() = rowBackground
    val positive: Color get() = green
    val negative: Color get() = red
    val positiveColor: Color get() = green
    val negativeColor: Color get() = red
    // The four score tiers map to green, greenMedium, orange and red, and a missing score uses the
    // disabled colour instead.
    val excellentScoreColor: Color get() = green
    val goodScoreColor: Color get() = greenMedium
    val averageScoreColor: Color get() = orange
    val poorScoreColor: Color get() = red
    val noScoreColor: Color get() = disabled
    // The quarter ramp uses green, greenLight, orangeMedium and redMedium. It matches the tier
    // colours above only at the top, so the same score can get different shades from the two sets.
    val scoreTopQuarter: Color get() = green
    val scoreThirdQuarter: Color get() = greenLight
    val scoreSecondQuarter: Color get() = orangeMedium
    val scoreBottomQuarter: Color get() = redMedium
}
