/*
 * Holds three composable lambdas for the first trip walkthrough pager page; the default, hardware
 * and tryout variants all render TripWalkthroughWelcomeContent identically.
 */
package app.walkthrough2

import androidx.compose.runtime.Composable

object TripWalkthroughComposables {
    val PagerPage1Content: @Composable () -> Unit = @Composable {
        TripWalkthroughWelcomeContent()
    }
    val PagerPage1ContentHardware: @Composable () -> Unit = @Composable {
        TripWalkthroughWelcomeContent()
    }
    val PagerPage1ContentTryout: @Composable () -> Unit = @Composable {
        TripWalkthroughWelcomeContent()
    }

}
