/*
 * Image view holding a checked flag that a click flips before the normal click handling runs. The
 * flag adds state_checked to the drawable state, so state-list images can react, and an
 * accessibility delegate reports it as checkable and checked. The initial state and whether a
 * click sound plays come from attributes; setOnCheckedChangeListener keeps nothing, so nothing is
 * notified.
 */
package com.oblazo.zenefleet.view.legacy.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.oblazo.zenefleet.R;

import app.util.AppLog;
import app.injection.StyleableAttrs;

/**
 * A checkable version of {@link AppCompatImageView}.
 */
public class CheckableImageView extends AppCompatImageView implements Checkable {
    private static final String TAG = AppLog.tagFor(CheckableImageView.class);

    /**
     * Merged into the drawable state when checked; onCreateDrawableState reserves one slot for it.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    private boolean checked;
    private boolean notifying;
    /**
     * Read from civSoundEffects and false by default; a click sound is only played when
     * super.performClick reports the click unhandled.
     */
    private boolean soundEffectsEnabled;

    public interface OnCheckedChangeListener {
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        // Uses imageButtonStyle as the default style attribute.
        this(context, attrs, R.attr.imageButtonStyle);
    }

    public CheckableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray attributes =
                    context.obtainStyledAttributes(attrs, StyleableAttrs.checkableImageViewAttrs);

            soundEffectsEnabled = attributes.getBoolean(R.styleable.CheckableImageView_civSoundEffects, false);
            // Goes through setChecked, so a true attribute refreshes the drawable state from the
            // start.
            setChecked(attributes.getBoolean(R.styleable.CheckableImageView_civChecked, false));

            attributes.recycle();
        }

        // Both callbacks read isChecked() when invoked, so accessibility always sees the current
        // flag.
        ViewCompat.setAccessibilityDelegate(this,
                new AccessibilityDelegateCompat() {
                    @Override
                    public void onInitializeAccessibilityEvent(View host,
                                  AccessibilityEvent event) {
                        super.onInitializeAccessibilityEvent(host, event);
                        event.setChecked(isChecked());
                    }

                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host,
                                  AccessibilityNodeInfoCompat info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setCheckable(true);
                        info.setChecked(isChecked());
                    }
                });
    }

    /**
     * <p>Indicates the state of the checkable.</p>
     *
     * @return The checked state of the checkable
     * @see #toggle()
     * @see #setChecked(boolean)
     */
    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The extra slot holds state_checked so merging never overflows the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    /**
     * Has no effect; the listener is not stored or called.
     *
     * @param listener ignored
     */
    public void setOnCheckedChangeListener(
            CheckableImageView.OnCheckedChangeListener listener) {
    }

    @Override
    public boolean performClick() {
        // Toggled before super.performClick, so any click listener already sees the new state.
        toggle();

        final boolean handled = super.performClick();
        if (!handled && soundEffectsEnabled) {
            playSoundEffect(SoundEffectConstants.CLICK);
        }

        return handled;
    }


    /**
     * <p>Change the checked state of the view to the inverse of its current state.</p>
     */
    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * <p>Changes the checked state of this button.</p>
     *
     * @param checked true to check the button, false to uncheck it
     */
    @Override
    public void setChecked(boolean checked) {
        // Setting the same value does nothing, so no redundant drawable refresh or accessibility
        // event is sent.
        if (checked != this.checked) {
            this.checked = checked;
            refreshDrawableState();
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);

            if (notifying) {
                return;
            }

            notifying = false;
        }
    }
}
