/*
 * Holds onboarding content in a card under a logo, and fades the logo out and moves the card when
 * the soft keyboard opens. While the view is attached, a global layout listener runs
 * checkKeyboard, which compares the visible window frame with the root height. Only when the
 * keyboard state flips does it start setContentVisible, which pairs a logo alpha animation with a
 * ValueAnimator that sets the card's top margin through applyMargin. Child views declared in XML
 * are routed into the inflated content view by addView. The margin endpoints come from the logo's
 * layout height, a dimension resource and the content's top margin as read at construction.
 */
package com.oblazo.zenefleet.view.legacy.ui.views

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.oblazo.zenefleet.R
import app.util.AppLog
import kotlin.math.abs

class OnboardingViewGroup
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    private val logTag = AppLog.tagFor(OnboardingViewGroup::class.java)

    // Starts false, so layout passes with the keyboard closed never start an animation.
    private var keyboardVisible = false
    private val logoOffset: Int
    private val logoShift: Int
    private val logoView: ImageView
    private val cardView: CardView
    private val contentView: ConstraintLayout
    private val contentTopMargin: Int
    private val animationDuration = 400L
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkKeyboard() }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_onboarding_container, this)
        contentView = findViewById<ConstraintLayout>(R.id.frame_content)!!
        cardView = findViewById<CardView>(R.id.card_content)!!
        val layoutParams =
            contentView.layoutParams as ViewGroup.MarginLayoutParams
        // Captured once from the inflated layout; the animations use it as the card's resting
        // offset.
        contentTopMargin = layoutParams.topMargin
        logoView = findViewById<ImageView>(R.id.onboarding_logo)!!

        // Logo layout height plus 20%: a height of 100 gives 120.
        logoOffset =
            (
                    logoView.layoutParams.height + logoView.layoutParams.height * 0.20
                    ).toInt()

        logoShift = resources.getDimension(R.dimen.onboarding_logo_shift).toInt()
        // Global layout fires on every pass. The keyboardVisible flag means the animation runs
        // only when the state changes.
        // The listener is registered while this view is attached to a window.

        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.OnboardingViewGroup, 0, 0)
        try {
            val padding = typedArray
                .getDimension(R.styleable.OnboardingViewGroup_contentHorizontalPadding, 0f)
                .toInt()
            val paddingVertical = typedArray
                .getDimension(R.styleable.OnboardingViewGroup_contentVerticalPadding, 0f)
                .toInt()
            contentView.setPadding(padding, paddingVertical, padding, paddingVertical)
        } finally {
            typedArray.recycle()
        }
    }

    val mContentView: ConstraintLayout
        get() = contentView

    val mLogoView: ImageView
        get() = logoView

  // Treats a visible frame more than 15% shorter than the screen as an open keyboard
  private fun checkKeyboard() {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = contentView.rootView.height
        val keyboardHeight = abs(screenHeight - rect.bottom)
        AppLog.logIfInitialized(logTag, "keyBoardHeight: $keyboardHeight" +
                " screenHeight: $screenHeight")
        // Example: screenHeight 2000 and frame bottom 1200 give 800, which is above 300, so the
        // keyboard counts as open.
        if (keyboardHeight > screenHeight * 0.15) {
            if (!keyboardVisible) {
                keyboardVisible = true
                setContentVisible(INVISIBLE)
            }
        } else {
            if (keyboardVisible) {
                keyboardVisible = false
                setContentVisible(VISIBLE)
            }
        }
    }

  private fun setContentVisible(visible: Int) {
    // The logo fades from 0 to 1 when showing and from 1 to 0 when hiding, over the same 400 ms as
    // the move.
    val inAlpha = if (visible == VISIBLE) 0.0F else 1.0F
    val outAlpha = if (visible == VISIBLE) 1.0F else 0.0F
    val alphaAnimation = ObjectAnimator.ofFloat(
      logoView, View.ALPHA,
      inAlpha, outAlpha
    )
    alphaAnimation.duration = animationDuration
    alphaAnimation.start()
    // Example: logoOffset 120, logoShift 20 and contentTopMargin 200 make hiding move the card's
    // top margin from 220 to -100, and showing move it back from -100 to 220.
    val moveAnimation = ValueAnimator.ofInt(
      if (visible == VISIBLE) -(logoOffset - logoShift)
      else contentTopMargin + logoShift,
      if (visible == VISIBLE) contentTopMargin + logoShift
      else -(logoOffset - logoShift)
    )
    moveAnimation?.addUpdateListener { animator: ValueAnimator ->
      applyMargin(animator)
    }
    moveAnimation?.setDuration(animationDuration)
    moveAnimation?.start()
  }

    private fun applyMargin(moveAnimation: ValueAnimator) {
        val cardParams =
            cardView?.layoutParams as MarginLayoutParams
        // The value is an Int because the animator was made with ofInt; the layout params are set
        // again so the new margin is applied.
        cardParams.topMargin = moveAnimation.animatedValue as Int
        cardView?.layoutParams = cardParams
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on attach and removed on detach, so the listener is registered only while a window
        // exists.
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    // Children go into the content view once it has been inflated
    override fun addView(
        child: View,
        index: Int,
        params: ViewGroup.LayoutParams
    ) {
        // The constructor's inflate calls this addView before contentView is assigned, so the
        // container's own children go to this layout. Later children, such as those declared
        // inside this view in XML, go into contentView.
        if (contentView == null) {
            super.addView(child, index, params)
        } else {
            contentView.addView(child, index, params)
        }
    }
}
