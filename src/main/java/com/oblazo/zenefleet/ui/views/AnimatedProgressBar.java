/*
 * Adds animated progress changes to a determinate ProgressBar. setProgressAnimated clamps the
 * target and animates from the current progress to it over 500 ms with deceleration, driving the
 * bar through a Property that wraps getProgress and setProgress.
 */
package com.oblazo.zenefleet.ui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Property;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import math.ClampUtils;

public class AnimatedProgressBar extends ProgressBar {

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ObjectAnimator reads and writes progress through this property, so each animation frame goes
     * through the regular setProgress.
     */
    private final Property<ProgressBar, Integer> progressProperty = new Property<ProgressBar, Integer>(Integer.class, "progress") {
        @Override
        public Integer get(ProgressBar object) {
            return object.getProgress();
        }

        @Override
        public void set(ProgressBar object, Integer value) {
            object.setProgress(value);
        }
    };

    public void setProgressAnimated(int progress) {
        // Indeterminate bars have no progress value, so requests are ignored.
        if (isIndeterminate()) {
            return;
        }

        // getMin exists only from API 26, so 0 is the lower bound on older releases. For example,
        // with max 100 a request of 130 becomes 100 and a request of -5 becomes 0 or the minimum.
        progress = ClampUtils.clamp(progress, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? getMin() : 0, getMax());
        // When the clamped value is already shown, a running animator is only stopped.
        if (progress == getProgress()) {
            final ObjectAnimator stopAnimator = ObjectAnimator.ofInt(this, progressProperty, progress);
            // Auto-cancel makes starting this zero-length animator cancel any running animator on
            // the same bar and property.
            stopAnimator.setDuration(0).setAutoCancel(true);
            stopAnimator.start();
            return;
        }

        final ObjectAnimator progressAnimator = ObjectAnimator.ofInt(this, progressProperty, progress);
        progressAnimator.setDuration(500).setInterpolator(new DecelerateInterpolator());
        // Auto-cancel also lets rapid successive calls replace the running animation rather than
        // fight over the value.
        progressAnimator.setAutoCancel(true);
        progressAnimator.start();
    }
}
