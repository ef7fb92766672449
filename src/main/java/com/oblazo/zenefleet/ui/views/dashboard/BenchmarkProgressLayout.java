/*
 * Draws a circular score ring behind an inflated score layout and animates the ring to a
 * benchmark's score. Styled attributes give the ring color, the stroke width and optional text
 * sizes. init builds a solid progress paint and a faint track paint from that color. onLayout fits
 * a square arc box inside the view, onDraw paints the full track circle and then the progress arc,
 * and setBenchmark moves the arc angle through ScoreProperty with an ObjectAnimator. The bound
 * benchmark is set only when the animation ends, and all setup is skipped in the layout editor.
 */
package com.oblazo.zenefleet.ui.views.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Property;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.oblazo.zenefleet.R;

import benchmark.Benchmark;

import databinding.LayoutBenchmarkProgressBinding;

import res.StyleableAttributes;

import app.util.AppLog;

/**
 * Progress view showing the benchmark score
 */
public class BenchmarkProgressLayout extends ConstraintLayout {

    private static final String TAG = AppLog.tag(BenchmarkProgressLayout.class);

    /**
     * Canvas angles run clockwise from three o'clock, so 270 degrees starts the arc at the top of
     * the ring.
     */
    private static float START_ANGLE = 270;
    /**
     * A score is multiplied by this full turn, so a score of 0.75 sweeps 270 degrees.
     */
    private static float MAX_SWEEP = 360;

    private LayoutBenchmarkProgressBinding binding;
    private Paint progressPaint;
    private Paint trackPaint;
    private ObjectAnimator animator;
    private RectF arcBounds;
    /**
     * Current sweep in degrees, written only through setProgressAngle, which ScoreProperty calls
     * on each animation frame.
     */
    private float progressAngle;
    private int color;
    private float strokeWidth;
    /**
     * -1 means no size attribute was given, and the inflated text then keeps its own size.
     */
    private int scoreTextSize;
    private int labelTextSize;

    public BenchmarkProgressLayout(Context context,
                                   @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BenchmarkProgressLayout(Context context,
                                   @Nullable AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        if (isInEditMode()) {
            // never render complex stuff when rendering in editor
            return;
        }
        // Attributes are read first because both paints below are built from color and
        // strokeWidth.
        readAttributes(context, attrs);

        // ViewGroups skip onDraw by default; without this the ring would never be painted.
        setWillNotDraw(false);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(color);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        // The track keeps the progress RGB with alpha (int)(25 + 0.5) = 25 out of 255, so it shows
        // as a faint ring under the arc.
        int trackColor = Color.argb(
                (int) ((100 * .25) + 0.5),
                Color.red(color),
                Color.green(color),
                Color.blue(color));
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(strokeWidth);

        // Stays empty until onLayout sizes it.
        arcBounds = new RectF();
        // The inflated views are attached to this layout, which lets onFinishInflate resize their
        // text.
        binding = LayoutBenchmarkProgressBinding.inflate(LayoutInflater.from(context), this, true);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // Without attributes, color, strokeWidth and both text sizes keep their field defaults of
        // zero, not -1.
        if (attrs == null) {
            return;
        }
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttributes.BENCHMARK_PROGRESS_LAYOUT);
        // progress color
        color = attributes.getColor(3,
                ContextCompat.getColor(context, R.color.brightmile_help));
        // progress stroke width
        strokeWidth = attributes.getDimension(4,
                getResources().getDimension(R.dimen.ring_stroke_width_benchmark));
        // score text size
        scoreTextSize = attributes.getDimensionPixelSize(5, -1);
        // score label text size
        labelTextSize = attributes.getDimensionPixelSize(0, -1);
        // Values were copied into fields first, so the TypedArray can be returned to the framework
        // here.
        attributes.recycle();
    }

    /**
     * Invalidating on each set makes every animator frame redraw the arc.
     */
    private void setProgressAngle(float angle) {
        progressAngle = angle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = arcBounds.centerX();
        float cy = arcBounds.centerY();
        float radius = arcBounds.width()/2.0f;
        // The track uses the arc's center and radius and is drawn first, so the progress arc
        // paints over it.
        canvas.drawCircle(cx, cy, radius, trackPaint);
        canvas.drawArc(arcBounds, START_ANGLE, progressAngle, false, progressPaint);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }

        // getDimensionPixelSize already gave pixels, so COMPLEX_UNIT_PX stops them from being
        // scaled a second time.
        if (scoreTextSize != -1) {
            binding.scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    scoreTextSize);
        }
        if (labelTextSize != -1) {
            binding.scoreLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    labelTextSize);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (isInEditMode()) {
            return;
        }

        int width = r - l;
        int height = b - t;

        // Half the shorter side minus half the stroke keeps the stroke inside the view: 200 by 300
        // px with a 10 px stroke gives 100 - 5 = 95, a 190 px square centered on (100, 150).
        int bounds = (int) ((Math.min(width, height) / 2) - (strokeWidth / 2f));
        float cx = width / 2f;
        float cy = height / 2f;
        arcBounds.set(
                cx - bounds,
                cy - bounds,
                cx + bounds,
                cy + bounds);
    }

    public void setBenchmark(Benchmark benchmark) {
        if (null == benchmark) {
            return;
        }
        AppLog.debug(TAG, "setBenchmark " + benchmark.getScore());
        float targetProgress = MAX_SWEEP * benchmark.getScore();

        // A repeat call with the same score is ignored only once a benchmark has been bound, so
        // the first call still animates.
        if (targetProgress == progressAngle
                && null != binding.getBenchmark()) {
            return;
        }

        // A running animation is cancelled before a new one replaces it, so two animators do not
        // write progressAngle at once.
        if (null != animator) {
            if (animator.isStarted()) {
                AppLog.debug(TAG, "setBenchmark cancel previous animation");
                animator.cancel();
            }
            animator = null;
        }
        // Each animation starts from 0 degrees rather than the current angle, so the ring refills
        // from empty.
        animator = ObjectAnimator.ofFloat(
                this, new ScoreProperty(), 0f, targetProgress);

        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The score text is bound only after the arc has finished moving.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.setBenchmark(benchmark);
            }
        });
        animator.start();
        // A new layout pass reruns onLayout, which recomputes arcBounds.
        requestLayout();
    }

    /**
     * Lets ObjectAnimator read and write progressAngle without looking up a setter by name.
     */
    private static class ScoreProperty extends Property<BenchmarkProgressLayout, Float> {

        public ScoreProperty() {
            super(Float.class, "score");
        }

        @Override
        public Float get(BenchmarkProgressLayout object) {
            return object.progressAngle;
        }

        @Override
        public void set(BenchmarkProgressLayout object, Float value) {
            object.setProgressAngle(value);
        }
    }
}
