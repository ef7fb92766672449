/*
 * Holds the app's concrete color scheme and the composition local that carries it. The
 * BrightmileTheme composable provides colors through colorsProvider, and BrightmileTheme.colors
 * reads it back. A read with no provider above it gets the all-unspecified scheme from
 * ColorPaletteInitializer.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

object BrightmileColorPalette {
    /**
     * The 62 arguments are positional, so each color fills the constructor slot at its position.
     * Inserting or dropping one shifts every later color into another role. Several values repeat;
     * for example, 0xFF18303E fills positions 1, 44, 45, 46, 52 and 58.
     */
    val colors: BrightmileColorScheme = BrightmileColorScheme(
        Color(0xFF18303E),
        Color(0xFF738B99),
        Color(0xFFAEC4D1),
        Color(0xFFD9E2E7),
        Color(0xFFECF2F5),
        Color(0xFF055668),
        Color(0xFF0095A5),
        Color(0xFFC5A230),
        Color(0xFFF5B515),
        Color(0xFFFFD600),
        Color(0xFF202020),
        Color(0xFF505050),
        Color(0xFF929292),
        Color(0xFFC7C7C7),
        Color(0xFFF0F0F0),
        Color(0xFFFAFAFA),
        Color(0xFFD2D2D2),
        Color(0xFFFFFFFF),
        Color(0xFFCB1719),
        Color(0xFFD15A42),
        Color(0xFFD7917B),
        Color(0xFFE9B6A7),
        Color(0xFF3873B9),
        Color(0xFF6CA4D9),
        Color(0xFFB4D3F1),
        Color(0xFFF08511),
        Color(0xFFF8B14C),
        Color(0xFFFFD985),
        Color(0xFF17A14A),
        Color(0xFF73B56D),
        Color(0xFFAACA97),
        Color(0xFFBDD689),
        Color(0xFF8EC1FD),
        Color(0xFF8ADCDD),
        Color(0xFFF7A758),
        Color(0xFFE5EDF1),
        Color(0xFF033166),
        Color(0xFFF7F7FC),
        Color(0xFF72729E),
        Color(0xFF002856),
        Color(0xFF3A82FF),
        Color(0xFF25D836),
        Color(0xFFDBDBEA),
        Color(0xFF18303E),
        Color(0xFF18303E),
        Color(0xFF18303E),
        Color(0xFF929292),
        Color(0xFF6CA4D9),
        Color(0xFFECF2F5),
        Color(0xFFAEC4D1),
        Color(0xFF738B99),
        Color(0xFF18303E),
        Color(0xFFF5B515),
        Color(0xFF1D2939),
        Color(0xFFF7F7FC),
        Color(0xFF738B99),
        Color(0xFFF5B515),
        Color(0xFF18303E),
        Color(0xFFF1B311),
        Color(0xFFEFF4F8),
        Color(0xFFF5B515),
        Color(0xFF738B99)
    )
    /**
     * The local is static, so its reads are not tracked and supplying a different scheme
     * recomposes the whole provided subtree. The default factory supplies the value only when a
     * read finds no provider.
     */
    val colorsProvider = staticCompositionLocalOf {
        ColorPaletteInitializer.invoke()
    }
}
