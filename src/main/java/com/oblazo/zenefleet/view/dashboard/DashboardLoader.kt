/*
 * Shows a full-screen dashboard placeholder: a centred column, inset 48 dp on each side, holding
 * either LottieLoader or, when showError is true, a connectivity error message with a rounded
 * retry button. The caller owns the error state: tapping retry only invokes onErrorRetryClick, so
 * the caller must set showError back to false for LottieLoader to return.
 */
package com.oblazo.zenefleet.view.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.oblazo.zenefleet.R
import ui.loading.LottieLoader
import theme.BrightmileTheme

@Composable
fun DashboardLoader(showError: Boolean = false, onErrorRetryClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 48.dp, end = 48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // showError defaults to false, so a caller that passes only the retry callback always gets
        // the LottieLoader branch.
        if (showError) {
            val text = stringResource(R.string.error_no_connectivity)
            Text(
                text = text,
                color = BrightmileTheme.colors.error,
                style = BrightmileTheme.typography.body,
                modifier = Modifier.padding(bottom = BrightmileTheme.dimens.spacing)
            )
            // Modifier order matters here: clip comes before background so the fill takes the 32
            // dp rounded shape, and padding comes after clickable so the whole padded pill, not
            // just the text, reacts to taps.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(32.dp))
                    .background(BrightmileTheme.colors.button)
                    .clickable(onClick = {
                        onErrorRetryClick()
                    })
                    .padding(start = 64.dp, top = 16.dp, end = 64.dp, bottom = 16.dp)
            ) {
                Text(
                    text = stringResource(R.string.error_retry),
                    color = BrightmileTheme.colors.onButton,
                    style = BrightmileTheme.typography.button
                )
            }
        } else {
            LottieLoader()
        }
    }
}
