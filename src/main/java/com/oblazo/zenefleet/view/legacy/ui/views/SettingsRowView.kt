package com.oblazo.zenefleet.view.legacy.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.oblazo.zenefleet.R
import app.injection.StyleableAttrs

class SettingsRowView
@JvmOverloads
 constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

 private val cardView: CardView
 private val rowImage: ImageView
 private val arrowImage: ImageView
 private val titleView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_settings_row, this)
        cardView = findViewById(R.id.rowCardView)
        rowImage = findViewById(R.id.rowImage)
        arrowImage = findViewById(R.id.arrowRight)
        titleView = findViewById(R.id.rowTitle)

        val typedArray =
            context.theme.obtainStyledAttributes(attrs, StyleableAttrs.settingsRowAttrs, 0, 0)
        try {
            val imageId = typedArray.getResourceId(0, 0)
            val text = typedArray.getText(1)
            val showArrow = typedArray.getBoolean(2, true)
            val hidePadding = typedArray.getBoolean(3, false)
            // Falls back to settings_card_content_padding when the attribute is absent.
            val contentPadding = typedArray
                .getDimension(
                    4, typedArray.resources
                    .getDimension(R.dimen.settings_card_content_padding)
                ).toInt()

            // Zero elevation, so the card draws no shadow.
            cardView.setElevation(0f)
            // hidePadding removes the compat padding around the card.
            cardView.setUseCompatPadding(!hidePadding)
            arrowImage.setVisibility(if (showArrow) VISIBLE else GONE)
            rowImage.setImageResource(imageId)

            val params =
                titleView.layoutParams as MarginLayoutParams
            // A start margin, rather than a left margin, so that the gap follows right-to-left
            // layouts.
            params.setMarginStart(contentPadding)
            titleView.setLayoutParams(params)
            // If the text attribute is missing, the title shows empty.
            titleView.setText(text)
        } finally {
            typedArray.recycle()
        }
    }

    fun setText(text: String) {
        titleView?.text = text
    }
}
