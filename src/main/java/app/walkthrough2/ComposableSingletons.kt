/*
 * Keeps one composable lambda, created with the object, that renders
 * DashboardWalkthrough_Screen4_Content in a start- and top-aligned Row whose top padding is 4dp,
 * or 0dp when ThemeFlags.isDisabled() returns true at composition.
 */
package app.walkthrough2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ThemeFlags

object ComposableSingletons {

    val lambda1: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(top = if (ThemeFlags.isDisabled()) 0.dp else 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            DashboardWalkthrough_Screen4_Content()
        }
    }
}
