/*
 * Builds the Barlow font family and the base text style that every typography entry copies, plus
 * the composition local that carries the typography. TextStylesInitializer derives each style from
 * defaultTextStyle. The BrightmileTheme composable then provides that set to its content.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import com.oblazo.zenefleet.R

internal object BrightmileTextStyles {
    /**
     * Eight faces: normal, medium, semi-bold and bold, each upright and italic. A request for any
     * other weight, such as Light, is resolved by Compose's font matching to one of these faces.
     */
    val fontFamily = FontFamily(
        Font(
            R.font.barlow_regular,
            FontWeight.Normal
        ),
        Font(
            R.font.barlow_italic,
            FontWeight.Normal, FontStyle.Italic
        ),
        Font(
            R.font.barlow_medium_italic,
            FontWeight.Medium, FontStyle.Italic
        ),
        Font(
            R.font.barlow_medium,
            FontWeight.Medium
        ),
        Font(
            R.font.barlow_semi_bold,
            FontWeight.SemiBold
        ),
        Font(
            R.font.barlow_semi_bold_italic,
            FontWeight.SemiBold, FontStyle.Italic
        ),
        Font(
            R.font.barlow_bold,
            FontWeight.Bold
        ),
        Font(
            R.font.barlow_bold_italic,
            FontWeight.Bold, FontStyle.Italic
        )
    )
    /**
     * includeFontPadding = false drops the extra padding Android adds around glyphs. Center
     * alignment with Trim.None spreads the line-height gap evenly above and below the text.
     * Together these let the lineHeight values in TextStylesInitializer alone set each line's
     * height.
     */
    val defaultTextStyle = TextStyle(
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None
        )
    )
    /**
     * The default builds the full typography from TextStylesInitializer when a read has no
     * provider. The BrightmileTheme composable reads that default through
     * BrightmileTheme.typography and provides it again.
     */
    val typographyProvider = staticCompositionLocalOf {
        TextStylesInitializer.invoke()
    }
}
