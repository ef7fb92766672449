package app.image.transform

import android.graphics.Bitmap
import coil.size.Size as ImageSize

/**
 * Interface that describes a generic transformation to be applied on a bitmap.
 */
interface Transformation {

    /**
     * Receives the source bitmap and the target size, and returns the transformed bitmap.
     */
    suspend fun transform(input: Bitmap, size: ImageSize): Bitmap
    fun key(): String
}
