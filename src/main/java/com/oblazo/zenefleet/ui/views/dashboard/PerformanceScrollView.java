/*
 * Extends the discrete scroll view with a flag that tells whether the current scroll was started
 * by code rather than by the user. scrollToPositionProgrammatically sets the flag and starts a
 * smooth scroll, and a listener registered on first use clears it when a scroll ends, so callers
 * can check isScrollingProgrammatically from their own scroll callbacks.
 */
package com.oblazo.zenefleet.ui.views.dashboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class PerformanceScrollView extends DiscreteScrollView {
    private ProgrammaticScrollListener listener;
    private boolean scrollingProgrammatically; // we will need to track this ourselves

    public PerformanceScrollView(Context context,
                                 @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is set before the scroll starts and only the listener's onScrollEnd callback clears it.
     */
    public void scrollToPositionProgrammatically(int position) {
        scrollingProgrammatically = true;
        // The listener is added only on the first programmatic scroll; later calls reuse it.
        if (null == listener) {
            listener = new ProgrammaticScrollListener();
            addScrollStateChangeListener(listener);
        }
        smoothScrollToPosition(position);
    }

    public boolean isScrollingProgrammatically() {
        return scrollingProgrammatically;
    }

    private class ProgrammaticScrollListener implements DiscreteScrollView.ScrollStateChangeListener {
        @Override
        public void onScrollEnd(RecyclerView.ViewHolder currentHolder, int currentPosition) {
            // Any scroll end clears the flag, including one the user takes over.
            if (scrollingProgrammatically) {
                scrollingProgrammatically = false;
            }
        }

        @Override
        public void onScrollStart(RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
        }

        @Override
        public void onScroll(float currentPositionOffset,
                      int newPosition,
                      int currentPosition,
                      RecyclerView.ViewHolder currentHolder,
                      RecyclerView.ViewHolder newCurrent) {
        }
    }
}
