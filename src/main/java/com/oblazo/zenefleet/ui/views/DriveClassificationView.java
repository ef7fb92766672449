/*
 * A two-sided toggle: a slider view sits over either the start or the end button, and checkedState
 * is true when it sits over the end. A tap goes through the gesture detector to TapListener, which
 * maps it to a side. Tapping the unchecked side animates the slider there; when the animation
 * ends, setChecked applies the matching ConstraintSet, the labels are updated and the
 * OnToggleListener is told. Both constraint sets are built in onFinishInflate, so setChecked can
 * only work after inflation has finished, and attribute values read in the constructor reach the
 * views only then.
 */
package com.oblazo.zenefleet.ui.views;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.GestureDetectorCompat;

import app.databinding.DriveClassificationBinding;

import com.oblazo.zenefleet.view.trips.SelectionState;

import app.util.AppLog;

import resources.StyleableAttributes;

public class DriveClassificationView extends ConstraintLayout {

    private static final String TAG = AppLog.tag(DriveClassificationView.class);
    private CharSequence startText;
    private Drawable startIcon;
    private CharSequence endText;
    private Drawable endIcon;
    private boolean notifyOnChecked;
    private GestureDetectorCompat gestureDetector;
    private Boolean checkedState;
    private ConstraintSet startConstraints;
    private ConstraintSet endConstraints;
    private OnToggleListener listener;
    private DriveClassificationBinding binding;
    private Animator animator;

    public DriveClassificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriveClassificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With clipping off, children such as the translated slider can draw outside their own
        // bounds and this view's padding.
        setClipToPadding(false);
        setClipChildren(false);

        gestureDetector = new GestureDetectorCompat(getContext(), new TapListener());
        binding = DriveClassificationBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // This only fills the fields; the views receive these values in onFinishInflate.
        readAttributes(context, attrs);
    }

    /**
     * A label is shown selected only while the view is enabled: the end label when checkedState is
     * true, otherwise the start label.
     */
    private void updateCheckedStates() {
        binding.startLabel.setSelected(!checkedState && isEnabled());
        binding.endLabel.setSelected(checkedState && isEnabled());
    }

    /**
     * Returns the translationX that centres the slider over the target button: the button's x
     * minus the slider's x, plus half their width difference. Example: an end button at x 200 with
     * width 120 and a slider at x 0 with width 100 give 200 - 0 + (120 - 100) / 2 = 210.
     */
    private float getTargetTranslation(boolean checked) {
        float respectiveX = (checked ? binding.endButton : binding.startButton).getX();
        float sliderX = binding.slider.getX();
        float respectiveW = (checked ? binding.endButton : binding.startButton).getWidth();
        float sliderW = binding.slider.getWidth();
        return checked ?
                respectiveX - sliderX + (respectiveW - sliderW) / 2
                : respectiveX - sliderX + (respectiveW - sliderW) / 2;
    }

    private void notifyCheckedChanged() {
        if (listener != null) {
            listener.onToggled(this, checkedState);
        }
    }

    /**
     * A tap on the already checked side only reports onCheckedClicked, and only when
     * notifyOnChecked is set. A tap on the other side animates toward it, and tapping the end side
     * means checked becomes true.
     */
    private void onSideClicked(boolean startClicked) {
        boolean currentlyChecked = (startClicked ? binding.startButton : binding.endButton).isChecked();
        if (currentlyChecked && notifyOnChecked) {
            if (listener != null) {
                listener.onCheckedClicked(this);
            }
        } else if (!currentlyChecked) {
            animateTo(!startClicked);
        }
    }

    private void animateTo(final boolean checked) {
        // A new request is dropped while an animation is in progress; animator goes back to null
        // only when an animation ends or the view is detached.
        if (animator != null) {
            return;
        }
        float translation = getTargetTranslation(checked);
        // The slider is drawn from a hardware layer while it moves, and onAnimationEnd sets it
        // back to no layer.
        binding.slider.setLayerType(LAYER_TYPE_HARDWARE, null);
        animator = ObjectAnimator.ofFloat(binding.slider, "translationX", translation);
        animator.setDuration(400);

        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            // The state is committed only after the slide completes. setChecked applies the
            // constraint set, the labels are refreshed, the listener gets onToggled, and only then
            // is animator cleared so the next tap can start a new slide.
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.slider.setLayerType(LAYER_TYPE_NONE, null);
                setChecked(checked);
                setClickable(true);
                updateCheckedStates();
                notifyCheckedChanged();
                animator = null;
            }
        });

        animator.start();
    }

    /**
     * Values are read by index from the styleable array, and the TypedArray is recycled straight
     * after. With null attrs the texts and icons stay null and notifyOnChecked stays false.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.DRIVE_CLASSIFICATION);
            startIcon = typedArray.getDrawable(1);
            startText = typedArray.getText(4);
            endIcon = typedArray.getDrawable(0);
            endText = typedArray.getText(3);
            notifyOnChecked = typedArray.getBoolean(2, false);
            typedArray.recycle();
        }
    }

    @Override
    public void setOnClickListener(final View.OnClickListener l) {
        // clicks are handled by the gesture detector
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This clears the state and stops a running animation before the binding is unbound.
        checkedState = null;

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

        // The start set is cloned from the layout as inflated; both sets must exist before any
        // setChecked call, which dereferences them.
        setupConstraints();

        setIconStart(startIcon);
        setTextStart(startText);
        setIconEnd(endIcon);
        setTextEnd(endText);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Every touch goes to the gesture detector; because onDown returns isEnabled(), a disabled
        // view does not consume the gesture.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Applies the end or start ConstraintSet to move the slider, then marks the chosen side's
     * button and label checked and the other side's unchecked.
     */
    public void setChecked(final boolean checked) {
        checkedState = checked;
        ConstraintSet set = checkedState ? endConstraints : startConstraints;
        set.applyTo(this);
        binding.startButton.setChecked(!checkedState);
        binding.startLabel.setChecked(!checkedState);
        binding.endButton.setChecked(checkedState);
        binding.endLabel.setChecked(checkedState);
    }

    /**
     * A null classification is ignored. Otherwise only checkedState and the data binding change:
     * no constraint set is applied and no listener is called.
     */
    public void setClassification(SelectionState driveClassification) {
        if (driveClassification != null) {
            checkedState = driveClassification.isSelected();
            binding.setClassification(driveClassification);
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);

        binding.startButton.setEnabled(enabled);
        // While disabled, icons are drawn at alpha 0x7F out of 0xFF, about half opacity.
        binding.startButton.setImageAlpha(enabled ? 0xFF : 0x7F);
        binding.startLabel.setEnabled(enabled);

        binding.endButton.setEnabled(enabled);
        binding.endButton.setImageAlpha(enabled ? 0xFF : 0x7F);
        binding.endLabel.setEnabled(enabled);

        binding.container.setEnabled(enabled);

        // When disabled, the container loses its background outline and the slider is removed from
        // layout.
        binding.container.setOutlineProvider(enabled ? ViewOutlineProvider.BACKGROUND : null);
        binding.slider.setVisibility(enabled ? VISIBLE : GONE);
    }

    public View getEndView() {
        return binding.endButton;
    }

    public View getStartView() {
        return binding.startButton;
    }

    public void setIconEnd(Drawable iconEnd) {
        binding.endButton.setImageDrawable(iconEnd);
    }

    public void setIconStart(Drawable iconStart) {
        binding.startButton.setImageDrawable(iconStart);
    }

    public void setListener(DriveClassificationView.OnToggleListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }

    public void setNotifyingClickOnChecked(final boolean notifyingClickOnChecked) {
        notifyOnChecked = notifyingClickOnChecked;
    }

    public void setTextEnd(CharSequence textEnd) {
        this.endText = textEnd;
        binding.endLabel.setText(textEnd);
    }

    public void setTextStart(CharSequence textStart) {
        this.startText = textStart;
        binding.startLabel.setText(textStart);
    }

    /**
     * startConstraints snapshots the current layout. endConstraints is a copy whose slider start
     * and end edges are tied to the end button's, centring the slider over that button.
     */
    private void setupConstraints() {
        startConstraints = new ConstraintSet();
        startConstraints.clone(this);

        endConstraints = new ConstraintSet();
        endConstraints.clone(startConstraints);
        endConstraints.connect(binding.slider.getId(), ConstraintSet.START, binding.endButton.getId(), ConstraintSet.START);
        endConstraints.connect(binding.slider.getId(), ConstraintSet.END, binding.endButton.getId(), ConstraintSet.END);
    }

    /**
     * Turns a single tap into a side choice by testing the tap point against each button's hit
     * rectangle.
     */
    class TapListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * The same rectangle is reused for every tap, so no rectangle is allocated per event.
         */
        Rect hitRect = new Rect();

        @Override
        public boolean onDown(final MotionEvent e) {
            return isEnabled();
        }

        /**
         * The start button is tested first, then the end button; a tap outside both returns false
         * and changes nothing.
         */
        @Override
        public boolean onSingleTapUp(final MotionEvent e) {
            final int x = (int) e.getX();
            final int y = (int) e.getY();

            binding.startButton.getHitRect(hitRect);
            if (hitRect.contains(x, y)) {
                onSideClicked(true);
                return true;
            }

            binding.endButton.getHitRect(hitRect);
            if (hitRect.contains(x, y)) {
                onSideClicked(false);
                return true;
            }

            return false;
        }
    }

    /**
     * onToggled is sent after the slide has finished and the new state is applied.
     * onCheckedClicked is sent when the already checked side is tapped and notifyOnChecked is set.
     */
    public interface OnToggleListener {

        void onToggled(DriveClassificationView view, boolean checked);

        void onCheckedClicked(DriveClassificationView view);
    }

}
