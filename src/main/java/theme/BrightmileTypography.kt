/*
 * Holds the app's set of text styles, built by TextStylesInitializer and read through
 * BrightmileTheme.typography. The role getters each return one stored style, so several roles
 * share a style. For example, headline, header and titleLarge all return H2, at 20 sp semi-bold.
 */
package theme

import androidx.compose.ui.text.TextStyle

/**
 * As a data class, equals and copy cover every constructor style, the private ones included, but
 * not the role getters. H0, H1, Links and Tabs can be set but not read from outside this class.
 * TextStylesInitializer passes its arguments by name, so a renamed parameter must be renamed there
 * too.
 */
data class BrightmileTypography(
    private val H0: TextStyle,
    private val H1: TextStyle,
    val H2: TextStyle,
    val H3: TextStyle,
    val H4: TextStyle,
    val H3Normal: TextStyle,
    val BodyCopy: TextStyle,
    val BodyCopy500: TextStyle,
    val BodyCopyHighlights: TextStyle,
    val ButtonsHighlights: TextStyle,
    private val Links: TextStyle,
    val BodyCopySmall: TextStyle,
    val BodyCopySmallHighlights: TextStyle,
    val TripCalendar: TextStyle,
    private val Tabs: TextStyle,
    val Details: TextStyle
) {
    // Role names the screens use, each one of the styles above.
    val headline: TextStyle get() = H2
    val header: TextStyle get() = H2
    val titleLarge: TextStyle get() = H2
    val title: TextStyle get() = H3
    val titleStyle: TextStyle get() = H3
    val titleMedium: TextStyle get() = H4
    val h6: TextStyle get() = H4
    val sectionTitleStyle: TextStyle get() = H4
    val legendTitle: TextStyle get() = H4
    val titleSmall: TextStyle get() = BodyCopyHighlights
    val subtitle: TextStyle get() = H3Normal
    val subtitle1: TextStyle get() = BodyCopy500
    val body: TextStyle get() = BodyCopy
    val body1: TextStyle get() = BodyCopy
    val bodyStyle: TextStyle get() = BodyCopy
    val bodyLarge: TextStyle get() = BodyCopy
    val bodySmall: TextStyle get() = BodyCopySmall
    val legendItem: TextStyle get() = BodyCopySmall
    /**
     * button and labelLarge both resolve to ButtonsHighlights, 16 sp semi-bold. label and counter
     * resolve to the 14 sp semi-bold style.
     */
    val button: TextStyle get() = ButtonsHighlights
    val labelLarge: TextStyle get() = ButtonsHighlights
    val label: TextStyle get() = BodyCopySmallHighlights
    val counter: TextStyle get() = BodyCopySmallHighlights
    val labelSmall: TextStyle get() = Details
    val caption: TextStyle get() = Details
}
