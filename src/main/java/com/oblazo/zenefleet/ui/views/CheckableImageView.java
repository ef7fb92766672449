/*
 * Gives an image view a checked flag that drawables and accessibility can see. A click toggles the
 * flag before the normal click handling runs. setChecked refreshes the drawable state, sends a
 * content-changed accessibility event and notifies the single optional listener.
 * onCreateDrawableState adds state_checked so state-list drawables can react. XML attributes
 * supply the initial checked value and whether a click sound plays when no click listener handles
 * the click.
 */
package com.oblazo.zenefleet.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.oblazo.zenefleet.R;

import styleable.StyleableAttributes;

import app.util.AppLog;

public class CheckableImageView extends AppCompatImageView implements Checkable {

    /**
     * This is merged into the drawable state while checked, so selectors with state_checked match.
     */
    private static final int[] CHECKED_STATE_SET = {
        android.R.attr.state_checked
    };

    private static final String TAG = AppLog.tag(CheckableImageView.class);

    private boolean checked;
    private boolean playSoundOnClick;
    private OnCheckedChangeListener checkedChangeListener;
    /**
     * This is true while the listener runs, so a setChecked made from inside the listener updates
     * the state without calling the listener again.
     */
    private boolean notifying;

    public CheckableImageView(Context context, @Nullable AttributeSet attrs) {
        // The image-button theme style is the default style for views inflated from XML.
        this(context, attrs, R.attr.imageButtonStyle);
    }

    public CheckableImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.CHECKABLE_IMAGE_VIEW);
            playSoundOnClick = typedArray.getBoolean(1, false);
            // No listener can be set yet during construction, so the initial value fires no
            // callback.
            setChecked(typedArray.getBoolean(0, false));
            typedArray.recycle();
        }

        // The delegate marks the view as checkable and reports its current checked value on every
        // event and node, so screen readers announce the state.
        ViewCompat.setAccessibilityDelegate(this, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onInitializeAccessibilityEvent(host, event);
                event.setChecked(isChecked());
            }

            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setCheckable(true);
                info.setChecked(isChecked());
            }
        });
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because mergeDrawableStates writes into the array and needs
        // room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CheckableImageView.CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick lets click listeners read the new checked state.
        toggle();
        final boolean handled = super.performClick();

        if (!handled && playSoundOnClick) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK);
        }

        return handled;
    }

    @Override
    public void setChecked(final boolean checked) {
        // Setting the current value returns at once, with no redraw, event or callback.
        if (checked != this.checked) {
            this.checked = checked;
            refreshDrawableState();
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);

            // Avoid infinite recursions if setChecked() is called from a listener
            if (notifying) {
                return;
            }

            // For example, if a listener calls setChecked(false) while handling true, the view
            // ends unchecked and the listener is not called a second time.
            notifying = true;

            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(this, this.checked);
            }

            notifying = false;

        }
    }

    /**
     * Only one listener is kept, and a new call replaces the previous one.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Interface definition for a callback to be invoked when the checked state
     * of this view changed.
     */
    public interface OnCheckedChangeListener {
        /**
         * v is the view whose state changed, and isChecked is its new value.
         */
        void onCheckedChanged(View v, boolean isChecked);
    }
}
