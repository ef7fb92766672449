/*
 * Shows a fixed prefix and an optional suffix around the text of an AppCompat EditText. The prefix
 * goes to a TextDrawable set as the relative-start compound drawable. The suffix is painted by
 * hand in onDraw, after the normal text, with a separate TextPaint in the hint colour. Both values
 * can come from layout attributes read in the constructor.
 */
package com.fenreno.prefixsuffix

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import drawable.TextDrawable
import com.oblazo.zenefleet.R

/**
 * A custom `EditText` to display a prefix and/or suffix
 */
internal class PrefixSuffixEditText : AppCompatEditText  {

    private val prefixDrawable: TextDrawable by lazy { TextDrawable(paint) }
    /**
     * Separate paint that draws the suffix and is passed to the prefix drawable in onDraw; its
     * colour is refreshed from the hint colour on every draw.
     */
    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            color = currentHintTextColor
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
            typeface = this@PrefixSuffixEditText.typeface
        }
    }

    var prefix: String = ""
        set(value) {
            if (value.isNotBlank()) {
                "prefix: $value"
            }
            field = value
            prefixDrawable.setText(value)
            applyPrefixDrawable()
        }

    var suffix: String? = null
        set(value) {
            if (!value.isNullOrBlank()) {
                "suffix: $value"
            }
            field = value
            invalidate()
        }
    private val bounds = Rect()
    /**
     * False while the superclass constructor runs. setTypeface may be called then, before
     * textPaint's lazy holder exists, so the flag keeps that holder from being touched.
     */
    private var typefaceSynced = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        textPaint.textSize = textSize
        applyPrefixDrawable()
        // typeface is set (synced)
        typefaceSynced = true

        val array = context.obtainStyledAttributes(attrs, R.styleable.PrefixSuffixEditText).apply {
            prefix = getString(R.styleable.PrefixSuffixEditText_prefix).orEmpty()
            suffix = getString(R.styleable.PrefixSuffixEditText_suffix)
        }
        array.recycle()
    }

    private fun applyPrefixDrawable() {
        // set as relative start
        setCompoundDrawablesRelative(prefixDrawable, /*top*/ null, /*end*/ null, /*bottom*/ null)

    }

    override fun onDraw(canvas: Canvas) {

        textPaint.color = currentHintTextColor
        // Fills bounds with the first line's box; bounds.bottom later sets the suffix baseline.
        val lineBounds = getLineBounds(0, bounds)

        val startX = paddingLeft

        prefixDrawable.let { drawable ->
            drawable.setLineBounds(lineBounds)
            drawable.setPaint(textPaint)
        }
        super.onDraw(canvas)

        val text = text.toString()
        val prefix = prefixDrawable.getText()

        // the suffix starts where the prefix plus the text (or the hint) ends
        val textEndX = startX +
            if (text.isNotEmpty()) {
                textPaint.measureText(prefix+text)
            }else {
                textPaint.measureText(prefix+ hint?.toString().orEmpty())
            }

        // Subtracting the descent places the baseline so that descenders end at the line's bottom
        // edge.
        suffix?.let { canvas.drawText(it, textEndX, bounds.bottom - textPaint.descent(), textPaint) }
    }

    override fun setTypeface(typeface: Typeface?) {
        super.setTypeface(typeface)
        if (typefaceSynced) {
            textPaint.typeface = typeface
        }
        postInvalidate()
    }

    companion object
}
