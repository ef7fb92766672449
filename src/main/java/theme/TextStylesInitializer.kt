/*
 * Builds the BrightmileTypography that the typography composition local falls back to. Each style
 * copies BrightmileTextStyles.defaultTextStyle and overrides only weight, size and line height.
 * Every style therefore keeps the Barlow family, the dropped font padding and the centered line
 * height of the base. Each call to invoke returns a new set.
 */
package theme

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object TextStylesInitializer : () -> BrightmileTypography {
    override fun invoke(): BrightmileTypography {
        val h0 = BrightmileTextStyles.defaultTextStyle.copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 52.sp,
            lineHeight = 12.sp
        )
        // Most styles set line height to 1.4 times the font size: 24 sp gives 33.6, 20 gives 28,
        // 18 gives 25.2, 16 gives 22.4, 14 gives 19.6 and 12 gives 16.8.
        val h1 = BrightmileTextStyles.defaultTextStyle.copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 24.sp,
            lineHeight = 33.6.sp
        )
        val h2 = BrightmileTextStyles.defaultTextStyle.copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 20.sp,
            lineHeight = 28.sp
        )
        val h3 = BrightmileTextStyles.defaultTextStyle.copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 18.sp,
            lineHeight = 25.2.sp
        )
        // h4 keeps the 25.2 sp line height of the 18 sp styles rather than 16 × 1.4 = 22.4. A line
        // of h4 is therefore taller than a line of bodyCopy at the same size.
        val h4 = BrightmileTextStyles.defaultTextStyle.copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            lineHeight = 25.2.sp
        )
        val h3Normal = BrightmileTextStyles.defaultTextStyle.copy(
            fontWeight = FontWeight.Normal,
            fontSize = 18.sp,
            lineHeight = 25.2.sp
        )
        val bodyCopy = BrightmileTextStyles.defaultTextStyle.copy(
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            lineHeight = 22.4.sp
        )
        // bodyCopy500 and bodyCopyHighlights round the 16 sp line height to 22 sp instead of 22.4.
        // The two differ only in weight, Medium against SemiBold.
        val bodyCopy500 = BrightmileTextStyles.defaultTextStyle.copy(
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            lineHeight = 22.sp
        )
        val bodyCopyHighlights = BrightmileTextStyles.defaultTextStyle.copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            lineHeight = 22.sp
        )
        // buttonsHighlights and links are separate but identical copies, so changing one leaves
        // the other as it is. The same holds for tabs and details at 12 sp.
        val buttonsHighlights = BrightmileTextStyles.defaultTextStyle.copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            lineHeight = 22.4.sp
        )
        val links = BrightmileTextStyles.defaultTextStyle.copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            lineHeight = 22.4.sp
        )
        val bodyCopySmall = BrightmileTextStyles.defaultTextStyle.copy(
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            lineHeight = 19.6.sp
        )
        val bodyCopySmallHighlights = BrightmileTextStyles.defaultTextStyle.copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            lineHeight = 19.6.sp
        )
        val tabs = BrightmileTextStyles.defaultTextStyle.copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 12.sp,
            lineHeight = 16.8.sp
        )
        // tripCalendar pairs 11 sp text with the 19.6 sp line height of the 14 sp styles, about
        // 1.78 times its own size.
        val tripCalendar = BrightmileTextStyles.defaultTextStyle.copy(
            fontWeight = FontWeight.Normal,
            fontSize = 11.sp,
            lineHeight = 19.6.sp
        )
        val details = BrightmileTextStyles.defaultTextStyle.copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 12.sp,
            lineHeight = 16.8.sp
        )
        // Named arguments bind each local to its parameter. Tabs is listed before TripCalendar
        // here, unlike the constructor order, and the names keep that from mattering.
        return BrightmileTypography(
            H0 = h0,
            H1 = h1,
            H2 = h2,
            H3 = h3,
            H4 = h4,
            H3Normal = h3Normal,
            BodyCopy = bodyCopy,
            BodyCopy500 = bodyCopy500,
            BodyCopyHighlights = bodyCopyHighlights,
            ButtonsHighlights = buttonsHighlights,
            Links = links,
            BodyCopySmall = bodyCopySmall,
            BodyCopySmallHighlights = bodyCopySmallHighlights,
            Tabs = tabs,
            TripCalendar = tripCalendar,
            Details = details
        )
    }
}
