/*
 * A Compose modifier that turns its content about the vertical axis in a repeating four-second
 * loop. An infinite transition drives a rotation angle, and a graphics layer applies that angle as
 * rotationY, with a camera distance scaled by screen density.
 */
package effects

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.runtime.getValue

/**
 * Spins the coin once around its vertical axis every few seconds, so the coin icons catch the eye
 * without moving all the time.
 */
fun Modifier.coinEffect(): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "coinEffect")
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 4000
                // The angle holds at 0° from 0 to 3200 ms, then sweeps to 360° in the last 800 ms.
                // Because 360° looks the same as 0°, the Restart jump back to 0 cannot be seen.
                0f at 0 with LinearEasing
                0f at 3200 with LinearEasing
                360f at 4000
            },
            repeatMode = RepeatMode.Restart,
        ),
        label = "coinRotation",
    )
    graphicsLayer {
        rotationY = rotation
        cameraDistance = 12f * density
    }
}
