/*
 * A day entry built from an inflated radio button, a score view and a red dot, which a parent
 * group can check through DayCheckable. A click anywhere on it only ever checks it. setChecked
 * updates the inner radio button, announces the change for accessibility and calls each registered
 * CheckedListener. The score view is enabled only while the entry is both enabled and marked as
 * driving.
 */
package com.oblazo.zenefleet.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.oblazo.zenefleet.R;

import java.util.ArrayList;
import java.util.List;

import com.oblazo.zenefleet.model.DrivingScore;

import app.util.AppLog;

public class DrivingDayRadioButton extends ConstraintLayout implements DayCheckable {

    private static final String TAG = AppLog.tag(DrivingDayRadioButton.class);
    private List<CheckedListener> listeners = new ArrayList<>();
    private boolean checkedState;
    private BrightmileScoreView scoreView;
    private RadioButton radioButton;
    private boolean driving;
    private ImageView redDot;

    public DrivingDayRadioButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        // In the layout editor nothing is inflated, so the child fields stay null.
        if (isInEditMode()) {
            return;
        }

        setWillNotDraw(false);
        // The drawable state is taken from the parent rather than from this view's own state.
        setDuplicateParentStateEnabled(true);
        setOnClickListener(view -> onRootClicked(view));
        LayoutInflater.from(context).inflate(R.layout.view_driving_day_button, this, true);

        // The children are fetched by position, so this depends on the order of views in the
        // inflated layout.
        radioButton = (RadioButton) getChildAt(0);
        scoreView = (BrightmileScoreView) getChildAt(1);
        redDot = (ImageView) getChildAt(2);
    }

    /**
     * A click never unchecks; unchecking happens only through setChecked(false) from elsewhere.
     */
    private void onRootClicked(View view) {
        setChecked(true);
    }

    @Override
    public void removeOnCheckedListener(final DayCheckable.CheckedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addOnCheckedListener(final DayCheckable.CheckedListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean isChecked() {
        return radioButton.isChecked();
    }

    @Override
    public void setChecked(final boolean checked) {
        // Only a real change against the cached checkedState updates the radio button and notifies
        // listeners; repeating the same value does nothing.
        if (checkedState != checked) {
            checkedState = checked;
            radioButton.setChecked(checkedState);
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            for (final DayCheckable.CheckedListener listener : listeners) {
                listener.onCheckedChanged(this, checkedState);
            }
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        setClickable(enabled);
        radioButton.setEnabled(enabled);
        // The score view is enabled only when both flags are true; setIsDriving applies the same
        // rule from the other side.
        scoreView.setEnabled(enabled && driving);
    }

    public void setIsDriving(final boolean isDriving) {
        driving = isDriving;
        scoreView.setEnabled(isDriving && isEnabled());
    }

    public void setIsToday(final boolean isToday) {
        if (isToday) {
            radioButton.setTypeface(ResourcesCompat.getFont(getContext(), R.font.barlow_bold));
        } else {
            radioButton.setTypeface(ResourcesCompat.getFont(getContext(), R.font.barlow_medium));
        }
    }

    public void setRedDot(final boolean isRedDot) {
        if (isRedDot) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
    }

    public void setScore(DrivingScore score) {
        scoreView.setBrightmileScoreData(score);
    }

    public void setText(final CharSequence text) {
        radioButton.setText(text);
    }

    /**
     * Flips the inner radio button directly, not through setChecked, so checkedState is not
     * updated and no listener is called.
     */
    @Override
    public void toggle() {
        radioButton.toggle();
    }
}
