/*
 * Defines the Material3 corner shapes handed to MaterialTheme and the matching raw radii.
 * BrightmileCorners repeats 8, 16 and 24 dp as plain values, so a radius change has to be made in
 * both objects to keep them equal.
 */
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

object BrightmileShapes {
    val shapes = Shapes(
        small = RoundedCornerShape(8.dp),
        medium = RoundedCornerShape(16.dp),
        large = RoundedCornerShape(24.dp)
    )
}

/**
 * Corner radii matching BrightmileShapes' small, medium and large shapes.
 */
object BrightmileCorners {
    val small = 8.dp
    val medium = 16.dp
    val large = 24.dp
    val cornerRadius = medium
    val cardRadius = medium
    val cardCornerRadius = medium
}
