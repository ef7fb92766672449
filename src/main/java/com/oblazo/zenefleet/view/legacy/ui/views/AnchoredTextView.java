package com.oblazo.zenefleet.view.legacy.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.oblazo.zenefleet.R;

import drawable.ArrowDrawable;

/**
 * A text view whose background renders an arrow pointing to an anchor view.
 * <p/>
 * The anchor is set via {@link #setAnchorView(View) setAnchorView()}; the position and
 * orientation of the arrow are calculated right before the next draw.
 * </p>
 */
public class AnchoredTextView extends AppCompatTextView {
    /**
     * Reference paddings captured at construction; the pre-draw listener compares against them to
     * tell whether the arrow bump is already applied.
     */
    private int basePaddingTop;
    private int basePaddingBottom;
    private ArrowDrawable arrowDrawable = new ArrowDrawable(getContext());
    private View anchorView;

    public AnchoredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        basePaddingTop = getPaddingTop();
        basePaddingBottom = getPaddingBottom();
    }

    /**
     * Sets the anchor view by which the arrow will be positioned.
     *
     * @param anchor the anchor to position the arrow against.
     */
    public void setAnchorView(final View anchor) {
        anchorView = anchor;

        // One-shot listener: it removes itself after its first run, so each setAnchorView call
        // computes the arrow once, against the layout at that frame.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // calculate the position of the anchor on the screen and position of this view
                final int[] anchorLocation = new int[2];
                anchorView.getLocationOnScreen(anchorLocation);

                final int[] myLocation = new int[2];
                getLocationOnScreen(myLocation);

                // calculate the position of the arrow and set it to the drawable
                float arrowPos = (anchorLocation[0] + anchor.getWidth() / 2) - myLocation[0];
                // Points up only when this view's top is strictly below the anchor's bottom edge;
                // any overlap makes the arrow point down.
                boolean arrowPointingUp = myLocation[1] > anchorLocation[1] + anchor.getHeight();

                // arrowPos is the anchor's horizontal centre relative to this view's left edge,
                // e.g. anchor at x=100 and width 40, this view at x=60, gives 100+20-60=60.
                arrowDrawable.setArrowPosition(arrowPos);
                arrowDrawable.setPointingUp(arrowPointingUp);
                arrowDrawable.setForegroundColor(ContextCompat.getColor(getContext(), R.color.autoclassified_foreground));
                arrowDrawable.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.autoclassified_background));

                // round the arrow height up to whole pixels
                int bump = (int) Math.ceil(arrowDrawable.getArrowHeight());

                // free vertical space by adjusting the padding
                if (arrowPointingUp && getPaddingTop() == basePaddingTop) {
                    // Padding grows only while still at its base value, so repeated listener runs
                    // never stack the bump.
                    setPadding(getPaddingLeft(), getPaddingTop() + bump, getPaddingRight(),
                            basePaddingBottom);
                } else if (!arrowPointingUp && getPaddingBottom() == basePaddingBottom) {
                    setPadding(getPaddingLeft(), basePaddingTop, getPaddingRight(),
                            getPaddingBottom() + bump);
                }

                setBackground(arrowDrawable);

                getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this frame's draw so the new padding and background show
                // on the next pass.
                return false;
            }
        });
    }

}
