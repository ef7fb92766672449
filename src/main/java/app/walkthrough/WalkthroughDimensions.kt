package app.walkthrough

import androidx.compose.ui.unit.Dp

/**
 * Offsets the walkthrough pages place their content by.
 */
object WalkthroughDimensions {
    /**
     * The top inset of the walkthrough content: the shared walkthrough [Spacing].
     */
    val topInset: Dp
        get() = Spacing.spacing
}
