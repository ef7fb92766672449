// Stand-in for discrete-scrollview (com.yarolegovich:discrete-scrollview, not served by the
// registry here): a horizontal RecyclerView that snaps one item at a time (PagerSnapHelper) and
// tells scroll-state listeners when a scroll starts, moves and ends on an item.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      T currentHolder, T newCurrent);
    }

    private final List<ScrollStateChangeListener<ViewHolder>> scrollStateChangeListeners = new ArrayList<>();
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int currentPosition = NO_POSITION;
    private int lastScrollState = SCROLL_STATE_IDLE;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int previous = lastScrollState;
                lastScrollState = newState;
                if (newState == SCROLL_STATE_DRAGGING && previous == SCROLL_STATE_IDLE) {
                    int position = getCurrentItem();
                    ViewHolder holder = getViewHolder(position);
                    for (ScrollStateChangeListener<ViewHolder> l : new ArrayList<>(scrollStateChangeListeners)) {
                        l.onScrollStart(holder, position);
                    }
                } else if (newState == SCROLL_STATE_IDLE) {
                    int position = snappedPosition();
                    currentPosition = position;
                    ViewHolder holder = getViewHolder(position);
                    for (ScrollStateChangeListener<ViewHolder> l : new ArrayList<>(scrollStateChangeListeners)) {
                        l.onScrollEnd(holder, position);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (scrollStateChangeListeners.isEmpty() || getWidth() == 0) {
                    return;
                }
                int current = getCurrentItem();
                int newPosition = snappedPosition();
                View currentView = getLayoutManager().findViewByPosition(current);
                float offset = 0f;
                if (currentView != null) {
                    float center = currentView.getLeft() + currentView.getWidth() / 2f;
                    offset = Math.max(-1f, Math.min(1f, (getWidth() / 2f - center) / Math.max(1, currentView.getWidth())));
                }
                ViewHolder currentHolder = getViewHolder(current);
                ViewHolder newHolder = getViewHolder(newPosition);
                for (ScrollStateChangeListener<ViewHolder> l : new ArrayList<>(scrollStateChangeListeners)) {
                    l.onScroll(offset, current, newPosition, currentHolder, newHolder);
                }
            }
        });
    }

    private int snappedPosition() {
        View snap = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        return snap == null ? currentPosition : getChildAdapterPosition(snap);
    }

    private ViewHolder getViewHolder(int position) {
        return position == NO_POSITION ? null : findViewHolderForAdapterPosition(position);
    }

    /** Adapter position of the item in the centre. */
    public int getCurrentItem() {
        if (currentPosition == NO_POSITION) {
            currentPosition = snappedPosition();
        }
        return currentPosition == NO_POSITION ? 0 : currentPosition;
    }

    @SuppressWarnings("unchecked")
    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.add((ScrollStateChangeListener<ViewHolder>) listener);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        if (position == getCurrentItem() && getScrollState() == SCROLL_STATE_IDLE) {
            // Nothing to move: report the end at once, as the library does.
            ViewHolder holder = getViewHolder(position);
            for (ScrollStateChangeListener<ViewHolder> l : new ArrayList<>(scrollStateChangeListeners)) {
                l.onScrollEnd(holder, position);
            }
            return;
        }
        ViewHolder holder = getViewHolder(getCurrentItem());
        for (ScrollStateChangeListener<ViewHolder> l : new ArrayList<>(scrollStateChangeListeners)) {
            l.onScrollStart(holder, getCurrentItem());
        }
        super.smoothScrollToPosition(position);
    }
}
