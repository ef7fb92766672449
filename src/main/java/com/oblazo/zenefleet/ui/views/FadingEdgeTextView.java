/*
 * A scrollable text view that draws a top and a bottom fade drawable over its text, each shown
 * only while there is more text to scroll to on that side. Fade bounds and visibility are
 * recomputed after every layout and every scroll, and draw paints the fades on top of the text.
 * The platform's own fading edges are kept off.
 */
package com.oblazo.zenefleet.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import resources.StyleableAttributes;

public class FadingEdgeTextView extends AppCompatTextView {

    private Drawable topFade;
    private Drawable bottomFade;
    private boolean topFadeVisible;
    private boolean bottomFadeVisible;

    public FadingEdgeTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(new ScrollingMovementMethod());

        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttributes.FADING_EDGE_TEXT_VIEW);
        topFade = attributes.getDrawable(1);
        bottomFade = attributes.getDrawable(0);
        attributes.recycle();
    }

    /**
     * top is the vertical scroll offset. The top fade shows once scrolled at all; the bottom fade
     * shows while the visible text height plus the scroll is less than the full text height. Each
     * fade is 10% of the view height and is shifted by the scroll so it stays at the visible edge.
     * Example: height 200, paddings 10, scroll 0 and text height 300 give 180 < 300, so the bottom
     * fade covers 170 to 190 and the top fade 10 to 30.
     */
    private void updateFades(int top) {
        topFadeVisible = top > 0;
        int padding = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int h = getHeight();
        bottomFadeVisible = h - padding - paddingBottom + top < getLayout().getHeight();

        int fadeHeight = Math.round(h * 0.1f);
        int w = getWidth();
        if (topFade != null) {
            topFade.setBounds(0, top + padding, w, top + padding + fadeHeight);
        }
        if (bottomFade != null) {
            bottomFade.setBounds(0, top - fadeHeight + h - paddingBottom,
                    w, top + h - paddingBottom);
        }
    }

    @Override
    public void draw(final Canvas canvas) {
        super.draw(canvas);
        if (topFade != null && topFadeVisible) {
            topFade.draw(canvas);
        }
        if (bottomFade != null && bottomFadeVisible) {
            bottomFade.draw(canvas);
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This runs after super.onLayout, so getLayout() and the size already reflect the new
        // layout.
        updateFades(getScrollY());
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateFades(t);
    }

    /**
     * The new drawable gets its bounds only at the next layout or scroll.
     */
    public void setBottomFade(final Drawable bottomFade) {
        this.bottomFade = bottomFade;
    }

    /**
     * The requested value is ignored, so the built-in edges stay off.
     */
    @Override
    public void setHorizontalFadingEdgeEnabled(final boolean horizontalFadingEdgeEnabled) {
        super.setHorizontalFadingEdgeEnabled(false);
    }

    public void setTopFade(final Drawable topFade) {
        this.topFade = topFade;
    }

    @Override
    public void setVerticalFadingEdgeEnabled(final boolean verticalFadingEdgeEnabled) {
        super.setVerticalFadingEdgeEnabled(false);
    }
}
