package com.oblazo.zenefleet.view.legacy.ui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Property;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.core.math.MathUtils;

/**
 * An implementation of the progress bar that has animated progress updates. Instead of simply
 * setting the progress immediately, an animation is running which progresses the bar to the desired
 * value incrementally.
 */
public class AnimatedProgressBar extends ProgressBar {

    /**
     * Wrapping progress in a Property lets ObjectAnimator call getProgress/setProgress directly
     * instead of looking them up by name.
     */
    private final Property<ProgressBar, Integer> PROGRESS_PROPERTY =
            new Property<ProgressBar, Integer>(Integer.class, "progress") {
                @Override
                public Integer get(ProgressBar progressBar) {
                    return progressBar.getProgress();
                }

                @Override
                public void set(ProgressBar progressBar, Integer value) {
                    progressBar.setProgress(value);
                }
            };

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the progress with the animation running to smoothly progress to the value
     */
    public void setProgressAnimated(int progress) {
        // don't do anything when progress is in indeterminate state
        if (isIndeterminate()) {
            // Indeterminate bars ignore the call and keep their current progress.
            return;
        }

        // keep the target progress within the bar's range
        final int targetProgress = MathUtils.clamp(progress, getMin(), getMax());
        final int currentProgress = getProgress();

        // skip animation if the progress is already the same, but stop any running one
        if (targetProgress == currentProgress) {
            ObjectAnimator stopAnimator = ObjectAnimator
                    .ofInt(this, PROGRESS_PROPERTY, targetProgress);
            stopAnimator.setDuration(0).setAutoCancel(true);
            stopAnimator.start();
            return;
        }

        // With a single value the animator starts from the current progress, read through the
        // property's get.
        ObjectAnimator progressBarAnimator = ObjectAnimator
                .ofInt(this, PROGRESS_PROPERTY, targetProgress);

        // set decelerated interpolator and cancellation of existing animations if there is one
        progressBarAnimator
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator());
        // Auto-cancel stops any running animator on this bar's progress, so rapid calls retarget
        // rather than fight each other.
        progressBarAnimator.setAutoCancel(true);
        progressBarAnimator.start();
    }
}
