/*
 * A day button that combines a radio button, a score view and a dot, and that a parent group can
 * drive through CheckableItem. A click anywhere on the root only ever checks it. setChecked
 * updates the inner radio button and then every registered listener, so a group can uncheck the
 * previously chosen day. The enabled, driving and hardware-mode states together decide whether the
 * score view is enabled and whether the dot shows.
 */
package com.oblazo.zenefleet.view.legacy.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.trips.TripSummary;

import app.AppSession;
import app.util.AppLog;

import java.util.ArrayList;
import java.util.List;

public class DrivingDayRadioButton extends ConstraintLayout implements CheckableItem {

  private static final String TAG = AppLog.tagFor(DrivingDayRadioButton.class);

  private BrightmileScoreView scoreView;
  private RadioButton radioButton;
  private ImageView redDot;

  /**
   * The last value given to setChecked, used only to skip repeated calls; isChecked reads the
   * inner radio button instead.
   */
  private boolean checked;
  /**
   * Read once at creation; in hardware mode the dot is never shown.
   */
  private boolean hardwareMode;
  private boolean driving;

  private List<ItemCheckListener> checkedListeners;

  public DrivingDayRadioButton(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    checkedListeners = new ArrayList<>();

    initView(context, attrs);
  }

  private void initView(Context context, @Nullable AttributeSet attrs) {
    if (isInEditMode()) {
      return;
    }

    hardwareMode = AppSession.getAppType() == AppSession.AppType.HARDWARE;

    setWillNotDraw(false);
    // Takes its drawable state from the parent.
    setDuplicateParentStateEnabled(true);

    // A root click can only check the item; it never unchecks it.
    setOnClickListener(this::onRootClicked);

    ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(context)
        .inflate(R.layout.view_driving_day_button, this, true);

    radioButton = layout.findViewById(R.id.driving_day_button);
    scoreView = layout.findViewById(R.id.driving_day_score);
    redDot = layout.findViewById(R.id.dot);
  }

  private void onRootClicked(View rootView) {
    setChecked(true);
  }

  @Override
  public void removeCheckedListener(ItemCheckListener listener) {
    checkedListeners.remove(listener);
  }

  @Override
  public void addCheckedListener(ItemCheckListener listener) {
    checkedListeners.add(listener);
  }

  @Override
  public boolean isChecked() {
    return radioButton.isChecked();
  }

  @Override
  public void setChecked(boolean checked) {
    // Repeated values are ignored, so listeners hear each change once; for example, two calls to
    // setChecked(true) notify only once.
    if (this.checked != checked) {
      this.checked = checked;

      radioButton.setChecked(checked);

      sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);

      // Listeners are called in the order they were added, after the radio button has changed, so
      // isChecked already matches.
      for (ItemCheckListener listener : checkedListeners) {
        listener.onCheckedChanged(this, this.checked);
      }
    }
  }

  @Override
  public void toggle() {
    // Flips only the inner radio button; the checked field and the listeners are not updated.
    radioButton.toggle();
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);

    setClickable(enabled);
    radioButton.setEnabled(enabled);
    // The score view is enabled only when the button is enabled and the day has driving;
    // setIsDriving applies the same rule from the other side.
    scoreView.setEnabled(enabled && driving);
  }

  public void setIsDriving(boolean driving) {
    this.driving = driving;
    scoreView.setEnabled(driving && isEnabled());
  }

  public void setIsToday(boolean isToday) {
    if (isToday) {
      radioButton.setTypeface(ResourcesCompat.getFont(getContext(), R.font.barlow_bold));
    } else {
      radioButton.setTypeface(ResourcesCompat.getFont(getContext(), R.font.barlow_medium));
    }
  }

  public void setScore(TripSummary score) {
    scoreView.setBrightmileScoreData(score);
  }

  public void setText(CharSequence text) {
    radioButton.setText(text);
  }

  public void setRedDot(boolean visible) {
    // Shown only when requested and the app type is not hardware.
    if (visible && hardwareMode == false) {
      redDot.setVisibility(View.VISIBLE);
    } else {
      redDot.setVisibility(View.GONE);
    }
  }
}
