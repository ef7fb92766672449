/*
 * Wraps HelpSection as a composable function object, passing the stored context when invoked.
 */
package ui.tripHelp

import android.content.Context
import androidx.compose.runtime.Composable

internal class HelpSectionLambda(private val context: Context) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        HelpSection(context)
    }
}
