package com.oblazo.zenefleet.view.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.oblazo.zenefleet.R
import androidx.compose.material.MaterialTheme
import ui.loading.LottieLoader

/**
 * A custom view that displays a loading animation using Jetpack Compose.
 *
 * This view allows you to start and stop showing a loading animation and toggle dark mode.
 *
 * @property loading Indicates whether the loader is animating.
 * @property darkMode A boolean indicating whether dark mode is enabled.
 * @constructor Inflates the view with the provided context and attributes.
 */
class LoaderAnimationView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Constructor used when the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Plain fields, not Compose state: the loader reads them only when the content lambda is
     * composed, so changing them does not by itself redraw anything.
     */
    private var loading = false
    private var darkMode = false

    /**
     * Lazy initialization of the [ComposeView] that displays the loading animation.
     */
    private val composeView: ComposeView by lazy {
        ComposeView(context).apply {
            setContent {
                // Themed wrapper from the Compose library around the loader
                MaterialTheme {
                    LottieLoader(loading = loading)
                }
            }
        }
    }

    init {
        // Reads the darkMode attribute, defaulting to false when the XML does not set
        // it.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LoaderAnimationView,
            0,
            0
        ).apply {
            try {
                if (!darkMode) {
                    darkMode = getBoolean(R.styleable.LoaderAnimationView_darkMode, false)
                }
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading throws.
                recycle()
            }
        }
        // The first access here creates the lazy ComposeView, after darkMode already holds the XML
        // value.
        addView(composeView)
    }

    /**
     * Updates the content of the [composeView] to reflect the current loading state and dark mode setting.
     */
    private fun updateContent() {
        composeView.setContent {
            MaterialTheme {
                LottieLoader(loading = loading)
            }
        }
    }

    /**
     * Starts the loading animation.
     */
    fun startLoading() {
        loading = true
        updateContent()
    }

    /**
     * Stops the loading animation.
     */
    fun stopLoading() {
        loading = false
    }

    /**
     * Sets the dark mode state and refreshes the displayed content.
     *
     * @param value Set to true to enable dark mode.
     */
    fun setDarkMode(value: Boolean) {
        darkMode = value
        // Replacing the content makes the loader read the current loading and darkMode values
        // together.
        updateContent()
    }
}
