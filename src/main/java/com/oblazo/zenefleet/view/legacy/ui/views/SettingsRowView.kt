/*
 * A settings row made of a card with an icon, a title and an optional right arrow, set up once
 * from XML attributes during construction. Afterwards only the title can change, through setText.
 */
package com.oblazo.zenefleet.view.legacy.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.oblazo.zenefleet.R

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
        cardView = findViewById<CardView>(R.id.rowCardView)!!
        rowImage = findViewById<ImageView>(R.id.rowImage)!!
        arrowImage = findViewById<ImageView>(R.id.arrowRight)!!
        titleView = findViewById<TextView>(R.id.rowTitle)!!

        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.SettingsRowView, 0, 0)
        try {
            // imageId is 0 when the rowImage attribute is absent.
            val imageId = typedArray.getResourceId(R.styleable.SettingsRowView_rowImage, 0)
            val text = typedArray.getText(R.styleable.SettingsRowView_rowText)
            val showArrow = typedArray.getBoolean(R.styleable.SettingsRowView_showArrow, true)
            val hidePadding = typedArray.getBoolean(R.styleable.SettingsRowView_hidePadding, false)
            // Without the attribute the padding falls back to the settings_card_content_padding
            // dimension; it is applied below as the title's start margin, so it changes side in
            // right-to-left layouts.
            val contentPadding = typedArray
                .getDimension(
                    R.styleable.SettingsRowView_contentPadding, typedArray.resources
                    .getDimension(R.dimen.settings_card_content_padding)
                ).toInt()

            cardView.setElevation(0f)
            // hidePadding true turns off compat padding, so the card gets no extra inset for its
            // shadow.
            cardView.setUseCompatPadding(!hidePadding)
            arrowImage.setVisibility(if (showArrow) VISIBLE else GONE)
            rowImage.setImageResource(imageId)

            val params =
                titleView.layoutParams as MarginLayoutParams
            params.setMarginStart(contentPadding)
            titleView.setLayoutParams(params)
            // text is null when the rowText attribute is absent, and TextView shows null as empty
            // text.
            titleView.setText(text)
        } finally {
            typedArray.recycle()
        }
    }

    // Replaces the title set from the rowText attribute.
    fun setText(text: String) {
        titleView?.text = text
    }
}
