/*
 * Draws a filled divider of fixed pixel height under each visible RecyclerView item, in a bottom
 * offset reserved for it, so the divider never covers item content.
 */
package uj

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class DividerItemDecoration(private val height: Int, color: Int) : RecyclerView.ItemDecoration() {

    private val paint: Paint = Paint()
    private val bounds = Rect()

    init {
        paint.color = color
        paint.style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Kotlin's indexed set form of set(0, 0, 0, height): only a bottom offset is reserved.
        outRect[0, 0, 0] = height
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()

        val left: Int
        val right: Int

        // With clipToPadding the divider spans only the padded width and is clipped to it; save
        // and restore keep this clip from later drawing.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        // Draw a divider of the given height along the bottom edge of every child
        (0 until parent.childCount).forEach {
            val child = parent.getChildAt(it)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps dividers with animating items, e.g. bounds bottom 300,
            // translationY 12.4, height 2 draws from 310 to 312.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            val top = bottom - height
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }

        canvas.restore()
    }
}
