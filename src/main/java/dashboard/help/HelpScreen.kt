/*
 * Frames help content under a toolbar titled with the help page string. With noScroll the content
 * goes straight into a full-width column. Otherwise it sits in a vertically scrolling card with
 * padding both outside and inside a rounded, clipped background.
 */
package dashboard.help

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.oblazo.zenefleet.R
import app.ui.toolbar.composeTitleToolbar
import theme.BrightmileTheme

@Composable
fun HelpScreen(onBackClicked: () -> Unit, noScroll: Boolean = false, content: @Composable () -> Unit) {
    // Created even when noScroll is true, so the call order of remembered state stays the same
    // whichever branch runs.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same callback fills both handler parameters, so either toolbar action leaves the
        // screen.
        composeTitleToolbar(stringResource(R.string.help_page_title), onBackClicked, onBackClicked)

        if (noScroll)
        {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                content()
            }
        }
        else
        {
            // Order matters here: the first padding leaves a margin, then clip and background draw
            // the rounded card, and the second padding insets the content inside it.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(BrightmileTheme.dimensions.contentPadding)
                    .clip(RoundedCornerShape(BrightmileTheme.spacing.cornerRadius))
                    .background(BrightmileTheme.colors.contentBackground)
                    .padding(BrightmileTheme.dimensions.contentPadding)
                    .wrapContentHeight(),
            )
            {
                content()
            }
        }
    }
}
