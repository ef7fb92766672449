/*
 * Holds one app-wide mutable spacing value, starting at zero dp.
 */
package app.walkthrough

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Spacing {
    var spacing: Dp = 0.dp
}
