/*
 * Shows a looping loading animation from the raw loading_animation resource.
 * rememberLottieComposition loads the resource once and keeps it across recompositions.
 * animateLottieCompositionAsState advances its progress forever, and LottieAnimation draws it in a
 * fixed 100 by 100 dp box.
 */
package ui.loading

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.oblazo.zenefleet.R

@Composable
fun LottieLoader(loading: Boolean = false, done: Boolean = false) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_animation))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    // Progress is passed as a lambda, so its state is read inside LottieAnimation rather than in
    // this function's body.
    LottieAnimation(
        composition,
        { progress },
        modifier = Modifier
            .width(100.dp)
            .height(100.dp)
    )
}
