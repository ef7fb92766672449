package theme

import androidx.compose.ui.text.TextStyle

/**
 * Private fields can't be read outside the class, but they still count in equals, hashCode,
 * toString and copy.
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
)
