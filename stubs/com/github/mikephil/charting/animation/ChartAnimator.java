// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry here):
// the x/y drawing phases (0..1) that renderers scale by, animated in from 0.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;
    protected float mPhaseY = 1f;
    protected float mPhaseX = 1f;

    public ChartAnimator() {
        mListener = null;
    }

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    private ValueAnimator start(int duration, final boolean xPhase) {
        // ValueAnimator keeps its default accelerate-decelerate interpolator here, while the
        // library's animateX and animateY use linear easing by default.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            if (xPhase) {
                mPhaseX = value;
            } else {
                mPhaseY = value;
            }
            if (mListener != null) {
                mListener.onAnimationUpdate(animation);
            }
        });
        return animator;
    }

    public void animateX(int durationMillis) {
        ValueAnimator animator = start(durationMillis, true);
        mPhaseX = 0f;
        animator.start();
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = start(durationMillis, false);
        mPhaseY = 0f;
        animator.start();
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public float getPhaseX() {
        return mPhaseX;
    }

}
