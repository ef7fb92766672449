/*
 * Describes one walkthrough pop-up: its title, HTML copy, top padding, optional bubble alignment,
 * three optional composable content slots, and an arrow edge defaulting to top.
 */
package ui.autosize

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

data class PopUpWalkThroughState(
    val title: String,
    val htmlCopy: String,
    val paddingTop: Dp = Dp(0f),
    val bubblePosition: Alignment? = null,
    val topContent: (@Composable () -> Unit)? = null,
    val midContent: (@Composable () -> Unit)? = null,
    val bottomContent: (@Composable () -> Unit)? = null,
    val arrowState: ArrowPosition = ArrowPosition.TOP,
)
