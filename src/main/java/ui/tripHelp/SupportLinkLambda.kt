/*
 * Wraps SupportLink as a composable function object, forwarding the stored context and click
 * callback when invoked.
 */
package ui.tripHelp

import android.content.Context
import androidx.compose.runtime.Composable

internal class SupportLinkLambda(private val context: Context, private val onClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        SupportLink(context, onClick)
    }
}
