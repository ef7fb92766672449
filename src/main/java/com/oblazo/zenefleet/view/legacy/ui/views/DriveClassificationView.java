/*
 * A two-sided toggle: a tap on either icon slides a divider under that icon and switches between
 * two constraint layouts. The constructor reads XML attributes into fields, and onFinishInflate
 * pushes them into the bound views and builds both ConstraintSets; setChecked can only run after
 * that. A tap goes through the gesture detector to handleSideTap. handleSideTap either reports a
 * click on the side that is already checked or starts the divider animation. When the animation
 * ends, it applies the new state, updates label selection and notifies the ClassificationListener,
 * while the animator field marks a slide in progress.
 */
package com.oblazo.zenefleet.view.legacy.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Checkable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.GestureDetectorCompat;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.trips.SelectionState;

import app.databinding.DriveClassificationBinding;
import androidx.appcompat.content.res.AppCompatResources;
import app.injection.StyleableAttrs;
import app.util.AppLog;

public class DriveClassificationView extends ConstraintLayout {

  private static final String TAG = AppLog.tagFor(DriveClassificationView.class);

  /**
   * Non-null only while a divider slide runs; handleSideTap will not start another while it is
   * set, and onAnimationEnd and onDetachedFromWindow clear it.
   */
  private Animator animator;
  /**
   * The inflated layout plus the divider pinned to both edges of firstCheckIcon; built in
   * setupConstraints, so it is null until onFinishInflate.
   */
  private ConstraintSet checkedConstraints;
  /**
   * A copy of the layout exactly as inflated, applied when checked is false.
   */
  private ConstraintSet uncheckedConstraints;
  private DriveClassificationBinding binding;
  /**
   * Holds attribute values from the constructor until onFinishInflate pushes them into the labels;
   * the text setters keep them current afterwards.
   */
  private CharSequence textStart;
  private CharSequence textEnd;
  private Drawable iconStart;
  private Drawable iconEnd;
  private ClassificationListener classificationListener;
  /**
   * Boxed so it can be reset to null on detach; updateSelection and dispatchCheckedChanged unbox
   * it, so a value must be set before they run.
   */
  private Boolean checked;
  private GestureDetectorCompat gestureDetector;
  /**
   * When true, tapping the side that is already checked calls onCheckedClicked; it comes from
   * dcvNotifyOnCheckedClick (default false) or from setNotifyingClickOnChecked.
   */
  private boolean notifyOnCheckedClick;

  public DriveClassificationView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DriveClassificationView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // With clipping off, children may draw into the padding and outside their own bounds.
    this.setClipToPadding(false);
    this.setClipChildren(false);

    gestureDetector = new GestureDetectorCompat(getContext(), new TapGestureListener());

    // Attaches the inflated layout directly to this view, so ConstraintSet.clone(this) later sees
    // its children.
    binding =
        DriveClassificationBinding.inflate(LayoutInflater.from(getContext()), this, true);

    // Only stores values in fields; they reach the views in onFinishInflate.
    readAttributes(context, attrs);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    checked = null;

    // Stops a running slide and clears the in-progress marker, so taps are accepted again after
    // reattaching.
    if (animator != null) {
      if (animator.isRunning()) {
        animator.cancel();
      }

      animator = null;
    }

    binding.unbind();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Must run here, after the children exist, because both ConstraintSets are cloned from the
    // inflated layout.
    setupConstraints();

    // Re-applies attribute values, which were read before the children could take them.
    setIconStart(iconStart);
    setTextStart(textStart);
    setIconEnd(iconEnd);
    setTextEnd(textEnd);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Every touch goes to the gesture detector, and its result decides whether this view keeps the
    // gesture; TapGestureListener.onDown ties that to isEnabled.
    return gestureDetector.onTouchEvent(event);
  }

  /**
   * Requires setupConstraints to have run, or the chosen ConstraintSet is null. The two icons
   * always end up in opposite states: true checks firstCheckIcon and enables firstLabel, and false
   * checks secondCheckIcon and enables secondLabel.
   */
  public void setChecked(boolean checked) {
    this.checked = checked;

    ConstraintSet constraintSet = this.checked ? checkedConstraints : uncheckedConstraints;
    constraintSet.applyTo(this);

    binding.secondCheckIcon.setChecked(!this.checked);
    binding.secondLabel.setEnabled(!this.checked);

    binding.firstCheckIcon.setChecked(this.checked);
    binding.firstLabel.setEnabled(this.checked);

    @DrawableRes int backgroundRes = checked
        ? R.drawable.rounded_rectangle_classification_unchecked
        : R.drawable.rounded_rectangle_classification;

    binding.rootView.setBackground(
        AppCompatResources.getDrawable(getContext(), backgroundRes));
  }

  /**
   * Start icon and text go to the second* views, and end icon and text go to the first* views.
   */
  public void setIconStart(Drawable iconStart) {
    binding.secondCheckIcon.setImageDrawable(iconStart);
  }

  public void setIconEnd(Drawable iconEnd) {
    binding.firstCheckIcon.setImageDrawable(iconEnd);
  }

  public void setTextStart(CharSequence textStart) {
    this.textStart = textStart;
    binding.secondLabel.setText(textStart);
  }

  public void setTextEnd(CharSequence textEnd) {
    this.textEnd = textEnd;
    binding.firstLabel.setText(textEnd);
  }

  /**
   * Null is ignored. The method only stores the state and hands it to the binding; it applies no
   * constraints and sets no icon state itself.
   */
  public void setClassification(SelectionState classification) {
    if (classification != null) {
      checked = classification.isSelected();
      binding.setClassification(classification);
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);

    binding.secondCheckIcon.setEnabled(enabled);
    // 255 is fully opaque; 127 draws the icons at about half opacity while disabled.
    binding.secondCheckIcon.setImageAlpha(enabled ? 255 : 127);
    binding.secondLabel.setEnabled(enabled);

    binding.firstCheckIcon.setEnabled(enabled);
    binding.firstCheckIcon.setImageAlpha(enabled ? 255 : 127);
    binding.firstLabel.setEnabled(enabled);

    binding.rootView.setEnabled(enabled);
    // While disabled, the background casts no outline and the divider is hidden.
    binding.rootView.setOutlineProvider(enabled ? ViewOutlineProvider.BACKGROUND : null);
    binding.firstDivider.setVisibility(enabled ? VISIBLE : GONE);
  }

  public void setNotifyingClickOnChecked(boolean notifyOnCheckedClick) {
    this.notifyOnCheckedClick = notifyOnCheckedClick;
  }

  public void setClassificationListener(ClassificationListener listener) {
    this.classificationListener = listener;
  }

  /**
   * The end view is firstCheckIcon and the start view is secondCheckIcon, matching setIconEnd and
   * setIconStart.
   */
  public View getEndView() {
    return binding.firstCheckIcon;
  }

  public View getStartView() {
    return binding.secondCheckIcon;
  }

  @Override
  public void setOnClickListener(OnClickListener l) {
    // no-op: taps are handled by the gesture detector
  }

  /**
   * A label is marked selected only when its side is the checked one and the view is enabled; with
   * checked true, only firstLabel can be selected.
   */
  private void updateSelection() {
    binding.secondLabel.setSelected(!checked && isEnabled());
    binding.firstLabel.setSelected(checked && isEnabled());
  }

  // Offset of the divider so that it is centered under the icon on the given side.
  private float computeTranslation(boolean right) {
    ImageView icon = right ? binding.firstCheckIcon : binding.secondCheckIcon;
    float iconX = icon.getX();
    float iconWidth = icon.getWidth();
    float dividerX = binding.firstDivider.getX();
    float dividerWidth = binding.firstDivider.getWidth();

    // With icon x 100, width 40 and divider x 20, width 10: true gives 100 - 20 + 15 = 95, false
    // gives 100 - 20 + 15 = 95 as well.
    return right
        ? iconX - dividerX + ((iconWidth - dividerWidth) / 2)
        : iconX - dividerX + ((iconWidth - dividerWidth) / 2);
  }

  /**
   * Reports the state that setChecked has already stored, which is why it is called after the
   * animation has applied it.
   */
  private void dispatchCheckedChanged() {
    if (classificationListener != null) {
      classificationListener.onCheckedChanged(this, checked);
    }
  }

  /**
   * right is true when secondCheckIcon was hit and false for firstCheckIcon, as onSingleTapUp
   * passes it. A tap on the checked side only notifies, and only when the flag allows it; a tap on
   * the unchecked side starts a slide unless one is already running.
   */
  private void handleSideTap(boolean right) {
    Checkable checkIcon = right ? binding.secondCheckIcon : binding.firstCheckIcon;
    boolean checked = checkIcon.isChecked();

    if (checked && notifyOnCheckedClick) {
      if (classificationListener != null) {
        classificationListener.onCheckedClicked(this);
      }
    } else if (!checked && animator == null) {
      // Tapping secondCheckIcon (right true) moves to checked false, and tapping firstCheckIcon
      // moves to true, because setChecked checks firstCheckIcon for true.
      boolean toChecked = !right;
      animateToSide(toChecked);
    }
  }

  private void animateToSide(boolean newChecked) {
    // The target centers the divider under firstCheckIcon for true and under secondCheckIcon for
    // false.
    float to = computeTranslation(newChecked);

    // A hardware layer during the 400 ms slide lets the divider move without being redrawn;
    // onAnimationEnd removes it.
    binding.firstDivider.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    // Animates only translationX, from the divider's current translation to the computed target.
    animator = ObjectAnimator.ofFloat(binding.firstDivider, "translationX", to);
    animator.setDuration(400);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());

    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
      }

      @Override
      public void onAnimationEnd(Animator anim) {
        binding.firstDivider.setLayerType(View.LAYER_TYPE_NONE, null);
        setChecked(newChecked);

        setClickable(true);

        updateSelection();
        dispatchCheckedChanged();

        animator = null;
      }
    });

    animator.start();
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    // Without attributes every field stays null, and onFinishInflate passes nulls to the setters.
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.driveClassificationView);

      iconStart = a.getDrawable(R.styleable.DriveClassificationView_dcvIconStart);
      textStart = a.getText(R.styleable.DriveClassificationView_dcvTextStart);
      iconEnd = a.getDrawable(R.styleable.DriveClassificationView_dcvIconEnd);
      textEnd = a.getText(R.styleable.DriveClassificationView_dcvTextEnd);
      notifyOnCheckedClick =
          a.getBoolean(R.styleable.DriveClassificationView_dcvNotifyOnCheckedClick, false);

      // Recycled once every value has been copied out; the TypedArray must not be read afterwards.
      a.recycle();
    }
  }

  private void setupConstraints() {
    uncheckedConstraints = new ConstraintSet();
    // The clone captures the constraints of the children as inflated.
    uncheckedConstraints.clone(this);

    checkedConstraints = new ConstraintSet();
    // Copied from the unchecked set, so the two divider connections below are the only difference
    // between the states.
    checkedConstraints.clone(uncheckedConstraints);

    checkedConstraints.connect(binding.firstDivider.getId(), ConstraintSet.START,
        binding.firstCheckIcon.getId(),
        ConstraintSet.START);
    checkedConstraints.connect(binding.firstDivider.getId(), ConstraintSet.END,
        binding.firstCheckIcon.getId(),
        ConstraintSet.END);
  }

  class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Reused on every tap, so no Rect is allocated per event.
     */
    Rect hitRect = new Rect();

    @Override
    public boolean onDown(MotionEvent e) {
      // Returning false while disabled makes the detector drop the gesture, so onSingleTapUp is
      // not reached.
      return isEnabled();
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      // Event coordinates are relative to this view, the same space in which getHitRect reports a
      // child's bounds, so the two compare directly.
      int x = (int) e.getX();
      int y = (int) e.getY();

      // secondCheckIcon is tested first, so a tap where both hit rectangles overlap counts for it.
      binding.secondCheckIcon.getHitRect(hitRect);
      if (hitRect.contains(x, y)) {
        handleSideTap(true);
        return true;
      }

      binding.firstCheckIcon.getHitRect(hitRect);
      if (hitRect.contains(x, y)) {
        handleSideTap(false);
        return true;
      }

      // A tap outside both icons is not consumed.
      return false;
    }
  }

  public interface ClassificationListener {

    /**
     * Called after a slide finishes, with the new checked value.
     */
    void onCheckedChanged(DriveClassificationView view, boolean newClassification);

    /**
     * Called when the already checked side is tapped and notifyOnCheckedClick is true.
     */
    void onCheckedClicked(DriveClassificationView view);
  }
}
