/*
 * Provides small view helpers: a 300 ms alpha fade animator, dp-to-pixel conversion, and showing
 * or hiding the soft keyboard through InputMethodManager. The fade animator carries a
 * FadeAnimatorListener. On fade-in it makes the view visible and starts any shimmer when the
 * animation starts. On fade-out it acts only when the animation ends without being cancelled,
 * setting alpha to 0 and hiding the view as GONE or INVISIBLE.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ViewUtils {

    public static Animator createFadeAnimator(View view, Interpolator interpolator, boolean in, boolean setGoneWhenDone) {

        String propertyName = "alpha";
        float fadeValue = in ? 1f : 0f;

        // Only the target value is given, so the fade starts from the view's current alpha.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, propertyName, fadeValue);
        animator.addListener(new FadeAnimatorListener(view, in, setGoneWhenDone));
        animator.setDuration(300).setInterpolator(interpolator);

        return animator;
    }

    public static float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // The added 0.5 makes a later int cast round rather than truncate. For example, 3 dp at
        // density 2.625 is 7.875, and the cast gives 8 instead of 7.
        return dp * density + 0.5f;
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Hiding uses the view's window token, so the view needs to be attached to a
                // window.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void showKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, 0);
            }
        }
    }

    public static class FadeAnimatorListener extends AnimatorListenerAdapter {

        private final static String logTag = AppLog.tagFor(FadeAnimatorListener.class);

        private View view;
        private boolean useGone;
        private boolean fadeIn;
        /**
         * Animator calls onAnimationEnd after onAnimationCancel as well. This flag stops a
         * cancelled fade from snapping the view to its final state.
         */
        private boolean cancelled;

        public FadeAnimatorListener(View view, boolean fadeIn, boolean useGone) {
            this.view = view;
            this.fadeIn = fadeIn;
            this.useGone = useGone;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {

            if (cancelled) {
                return;
            }

            // Fade-out changes visibility only at the end, so the view stays visible while it
            // fades.
            if (!fadeIn) {
                if (view instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout) view).stopShimmer();
                }

                view.setAlpha(0f);
                view.setVisibility(useGone ? View.GONE : View.INVISIBLE);

            } else {
                view.setAlpha(1f);
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // Fade-in makes the view visible at the start, so the alpha change can actually be
            // seen.
            if (fadeIn) {
                if (view instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout) view).startShimmer();
                }

                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
