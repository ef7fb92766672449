package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Draws a single line of text (e.g. an EditText prefix) as a compound drawable. The text sits on
 * the baseline given by [setLineBounds], measured in the host view's coordinates.
 */
class TextDrawable(private var paint: Paint) : Drawable() {

    private var text: String = ""
    private var lineBounds = 0

    fun getText(): String = text

    fun setText(value: String) {
        text = value
        // The host uses setCompoundDrawablesRelative, which takes the drawable's current bounds.
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        invalidateSelf()
    }

    fun setLineBounds(value: Int) {
        lineBounds = value
    }

    fun setPaint(value: Paint) {
        paint = value
    }

    override fun draw(canvas: Canvas) {
        // The host translates the canvas to the drawable's slot; the clip top undoes that shift, so
        // the text lands on the host's first-line baseline.
        canvas.drawText(text, 0f, (lineBounds + canvas.clipBounds.top).toFloat(), paint)
    }

    override fun getIntrinsicWidth(): Int = paint.measureText(text).toInt()

    override fun getIntrinsicHeight(): Int = paint.textSize.toInt()

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
