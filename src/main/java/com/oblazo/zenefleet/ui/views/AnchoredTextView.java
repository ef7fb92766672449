/*
 * Gives a text view a tooltip-style background whose arrow points at another view. setAnchorView
 * registers a one-shot pre-draw listener. On the next draw, the listener compares the screen
 * positions of both views and aims the arrow at the anchor's horizontal center. The arrow points
 * up when this view lies fully below the anchor and down otherwise, and the view is padded on the
 * side the arrow takes.
 */
package com.oblazo.zenefleet.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.oblazo.zenefleet.R;

import tooltip.TooltipArrowDrawable;

public class AnchoredTextView extends AppCompatTextView {

    private View anchorView;

    private TooltipArrowDrawable arrowDrawable = new TooltipArrowDrawable(getContext());
    /**
     * Field initializers run after the superclass constructor, so these hold the padding set from
     * XML. They serve as the baseline that keeps the arrow padding from being added twice.
     */
    private int basePaddingTop = getPaddingTop();
    private int basePaddingBottom = getPaddingBottom();

    public AnchoredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnchorView(final View anchor) {
        anchorView = anchor;

        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                final int[] anchorCoords = new int[2];
                anchorView.getLocationOnScreen(anchorCoords);

                final int[] coords = new int[2];
                getLocationOnScreen(coords);

                // The x position is relative to this view's left edge. For example, an anchor at
                // screen x 100 with width 40 and this view at x 60 give 100 + 20 - 60 = 60. The
                // width is halved with integer division.
                final float targetCenterX = anchorCoords[0] + anchor.getWidth() / 2 - coords[0];
                boolean targetBelow = (coords[1] > anchorCoords[1] + anchor.getHeight());

                arrowDrawable.setArrowPositionX(targetCenterX);
                arrowDrawable.setPointingUp(targetBelow);
                arrowDrawable.setForegroundColor(ContextCompat.getColor(getContext(), R.color.autoclassified_foreground));
                arrowDrawable.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.autoclassified_background));

                final int arrowHeight = (int) Math.ceil(arrowDrawable.getArrowHeight());

                // Padding is added only while that side is still at its base value, and the
                // opposite side is reset to its base. Repeated pre-draw passes therefore do not
                // stack the arrow height, and a flip of direction moves the padding to the other
                // side.
                if (targetBelow && getPaddingTop() == basePaddingTop) {
                    setPadding(getPaddingLeft(), getPaddingTop() + arrowHeight, getPaddingRight(), basePaddingBottom);
                } else if (!targetBelow && getPaddingBottom() == basePaddingBottom) {
                    setPadding(getPaddingLeft(), basePaddingTop, getPaddingRight(), getPaddingBottom() + arrowHeight);
                }

                setBackground(arrowDrawable);

                // The listener removes itself so it runs only once. Returning false cancels the
                // current frame, so the first visible frame already has the new padding and
                // background.
                getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

}
