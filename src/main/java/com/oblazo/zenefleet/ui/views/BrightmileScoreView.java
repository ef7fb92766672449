/*
 * Draws a driving score as a ring behind the children of a ConstraintLayout.
 * setBrightmileScoreData stores the score, derives the label text and the arc angle, picks colors
 * by rating and requests a layout. onLayout sizes the ring to the view, fits the text inside it,
 * places the icon and builds the dash pattern from the radius. onDraw draws a dashed full circle
 * for pending scores. Otherwise it draws a rating-colored progress arc over a background track,
 * plus either the number or the icon depending on showText.
 */
package com.oblazo.zenefleet.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.oblazo.zenefleet.R;

import styleable.StyleableAttributes;

import score.DrivingScore;

import app.util.AppLog;

public class BrightmileScoreView extends ConstraintLayout {

    private static final String TAG = AppLog.tag(BrightmileScoreView.class);

    /**
     * Android measures angles clockwise from three o'clock, so 270 starts the arc at the top, and
     * 360 is a full turn.
     */
    private static float START_ANGLE = 270;
    private static float SWEEP_ANGLE = 360;

    /**
     * The ratio scales the ring's larger side to the side of the square the text must fit in. A
     * 200 px ring gives a square of about 170.7 px.
     */
    private static final float INTERSECTION_CORRECTION_RATIO = 0.853553f;

    /**
     * bounds of the score ring
     */
    private RectF ringBounds;
    /**
     * text area (inner rect of area covered by the ring)
     */
    private RectF textArea;
    /**
     * text bounds height is related to text size, i.e. bigger text then bigger text bounds
     */
    private Rect textBounds;

    private Drawable iconDrawable;
    private Rect iconBounds;

    private TextPaint textPaint;
    private Paint arcPaint;
    private Paint trackPaint;
    private Paint dashPaint;

    private @Px
    int maxTextSize;
    private int badColor;
    private int averageColor;
    private int goodColor;

    private int backgroundColor;
    private @Px
    float strokeWidth;

    private float[] dashIntervals;

    /**
     * The sweep of the colored arc is in degrees, from 0 to 360.
     */
    private int progressAngle;
    private String text = "";

    private DrivingScore scoreData;

    /**
     * When true, the score number is drawn. When false, the icon drawable is drawn instead.
     */
    private boolean showText;

    public BrightmileScoreView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrightmileScoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs);
    }

    private void drawTrack(Canvas canvas) {
        // The radius is half the ring width, so the dashed circle sits on the same path as the
        // arcs.
        canvas.drawCircle(ringBounds.centerX(), ringBounds.centerY(), ringBounds.width() / 2, dashPaint);
    }

    private void drawArcs(Canvas canvas) {
        // The background track covers the part the progress arc leaves. For example, at 90 degrees
        // the track starts at 360 and sweeps 270. It is skipped when the arc is full.
        if (progressAngle < SWEEP_ANGLE) {
            canvas.drawArc(ringBounds, START_ANGLE + progressAngle, SWEEP_ANGLE - progressAngle, false, trackPaint);
        }

        canvas.drawArc(ringBounds, START_ANGLE, progressAngle, false, arcPaint);

        if (showText && !textBounds.isEmpty()) {
            // The ascent is negative, so top minus ascent puts the baseline just low enough for
            // the text to start at the top of its box. x is the box center because the paint is
            // center-aligned.
            canvas.drawText(text, textBounds.centerX(), textBounds.top - textPaint.ascent(), textPaint);
        } else if (!showText && iconDrawable != null) {
            iconDrawable.draw(canvas);
        }
    }

    private void initPaints(Context context, @Nullable AttributeSet attrs) {
        // In edit mode nothing is created. onLayout also returns early there, and onDraw does
        // nothing without score data.
        if (isInEditMode()) {
            return;
        }
        // With null attrs, the colors, stroke width and maximum text size keep their Java default
        // of zero, and showText stays false.
        readAttributes(context, attrs);

        // ViewGroups skip onDraw by default, so this is required for the ring to be painted at
        // all.
        setWillNotDraw(false);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(backgroundColor);
        trackPaint.setStyle(Paint.Style.STROKE);

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStrokeWidth(strokeWidth);
        dashPaint.setColor(backgroundColor);
        dashPaint.setStyle(Paint.Style.STROKE);

        dashIntervals = new float[2];

        ringBounds = new RectF();

        textArea = new RectF();

        textBounds = new Rect();
        iconBounds = new Rect();

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.barlow_semi_bold));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Update dash effect painter.
     * The circumference is split into 6 segments, each made of 75% dash and 25% gap.
     *
     * @param radius arc radius
     */
    private void updateDashEffect(int radius) {
        // For radius 100, the circumference is about 628.3, each of the six segments about 104.7,
        // the dash about 78.5 and the gap about 26.2.
        float edge = (float) (Math.PI * 2 * radius);
        float dashEdge = edge / 6;
        dashIntervals[0] = 0.75f * dashEdge;
        dashIntervals[1] = 0.25f * dashEdge;
        dashPaint.setPathEffect(new DashPathEffect(dashIntervals, 0));
    }

    /**
     * Update icon position
     *
     * @param width  width of drawing view
     * @param height height of drawing view
     */
    private void updateIconBounds(int width, int height) {
        if (!showText) {
            // The margin is 7 percent of the smaller side. A 200 by 150 view gives min(14, 10) =
            // 10, so the icon spans 10..190 by 10..140.
            final int iconMargin = Math.min(7 * width / 100, 7 * height / 100);
            iconBounds.set(iconMargin, iconMargin, width - iconMargin, height - iconMargin);
            if (iconDrawable != null) {
                iconDrawable.setBounds(iconBounds);
            }
        }
    }

    /**
     * Update text position
     *
     * @param x center of drawing view horizontal
     * @param y center of drawing view vertical
     */
    private void updateTextArea(final float x, final float y) {
        final float usableSize = INTERSECTION_CORRECTION_RATIO * Math.max(ringBounds.width(), ringBounds.height());
        // The text area is a square centered on the view. Text fitting is redone after it because
        // fitting depends on the area's size.
        textArea.set(x - usableSize / 2, y - usableSize / 2, x + usableSize / 2, y + usableSize / 2);

        updateTextLayout();
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.BRIGHTMILE_SCORE_VIEW);
            // The indices are positions in StyleableAttributes.BRIGHTMILE_SCORE_VIEW, so they must
            // follow that array's order. Recycling afterwards returns the TypedArray to the
            // system.
            badColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.brightmile_bad_score));
            averageColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.brightmile_average_score));
            goodColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.brightmile_good_score));
            backgroundColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.brightmile_default_progress_background));
            strokeWidth = typedArray.getDimension(6, getResources().getDimension(R.dimen.ring_stroke_width_brightmiles));
            maxTextSize = typedArray.getDimensionPixelSize(4, getResources().getDimensionPixelSize(R.dimen.trip_driving_score_max_text_size));
            iconDrawable = typedArray.getDrawable(5);
            showText = typedArray.getBoolean(8, true);
            typedArray.recycle();
        }
    }

    private void updateColors() {
        // Pending scores draw the dashed ring only; arc and text colors are left as they were.
        if (!scoreData.isPending()) {
            // Only the BAD, AVERAGE and GOOD ratings change the paints. Any other rating keeps the
            // previous colors.
            switch (scoreData.getRating()) {
                case BAD:
                    textPaint.setColor(badColor);
                    arcPaint.setColor(badColor);
                    arcPaint.setStyle(Paint.Style.STROKE);
                    break;
                case AVERAGE:
                    textPaint.setColor(averageColor);
                    arcPaint.setColor(averageColor);
                    arcPaint.setStyle(Paint.Style.STROKE);
                    break;
                case GOOD:
                    textPaint.setColor(goodColor);
                    arcPaint.setColor(goodColor);
                    arcPaint.setStyle(Paint.Style.STROKE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Update internal layout for text drawing.
     * The underlying idea is the text should be placed in certain area, and made as big as possible within it.
     */
    private void updateTextLayout() {
        // Clearing first leaves the bounds empty when the text is hidden or blank, and drawArcs
        // relies on that to skip drawing the text.
        textBounds.setEmpty();

        if (showText && !TextUtils.isEmpty(text)) {

            // simple fit/non-fit approach, decrease text size until it fits

            int size = maxTextSize;
            float areaWidth = textArea.width();
            float areaHeight = textArea.height();
            float textWidth, textHeight;

            // The size starts at maxTextSize and drops by 1 px until both the advance width and
            // the ascent-to-descent height fit the area. The loop always stops by size 1, even
            // when nothing fits.
            while (true) {
                textPaint.setTextSize(size);
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                textWidth = textPaint.measureText(text);
                textHeight = textPaint.descent() - textPaint.ascent();

                if ((textWidth <= areaWidth && textHeight <= areaHeight) || size <= 1) {
                    break;
                }

                size--;
            }

            // The box is set to the measured size and then centered in the area. For example, an
            // area starting at 10 with width 100 and text width 60 puts the box at x 30.
            textBounds.set(0, 0, Math.round(textWidth), Math.round(textHeight));
            int viewTextPosX = Math.round(textArea.left + (areaWidth - textWidth) / 2);
            int viewTextPosY = Math.round(textArea.top + (areaHeight - textHeight) / 2);
            textBounds.offset(viewTextPosX, viewTextPosY);

            AppLog.debug(TAG, "updateLayout: width " + textWidth + ""
                    + " height " + textHeight
                    + " text size " + size
            );
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn without a score, while disabled, or for an empty score. Children are
        // still drawn by the layout.
        if (scoreData == null || !isEnabled() || scoreData.isEmpty()) {
            return;
        }

        if (scoreData.isPending()) {
            drawTrack(canvas);
        } else {
            drawArcs(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (isInEditMode()) {
            return;
        }

        final int width = right - left;
        final int height = bottom - top;

        // take stroke width into account so the drawing does not get clipped
        final int radius = (int) (Math.min(width, height) / 2 - strokeWidth);
        final float x = width / 2.0f;
        final float y = height / 2.0f;
        // A 200 by 160 view with stroke 8 gives radius 72, so the ring spans 28..172 horizontally
        // and 8..152 vertically.
        ringBounds.set(x - radius, y - radius, x + radius, y + radius);

        // The ring bounds must be set first, because the text area is derived from them.
        updateTextArea(x, y);
        updateIconBounds(width, height);
        updateDashEffect(radius);
    }

    public void setBrightmileScoreData(DrivingScore score) {
        // Null or empty scores are ignored, so the previously shown score stays.
        if (score == null || score.isEmpty()) {
            return;
        }

        scoreData = score;

        if (!score.isPending()) {
            // instead of truncating `score`, we want to round up `score` to the next integer
            text = Integer.toString((int) Math.ceil(score.getScore()));
        } else {
            text = "";
        }

        // Any positive progress is raised to at least one degree, so a small nonzero score still
        // shows some arc.
        progressAngle = Math.round(score.getProgressPercent() / 100 * SWEEP_ANGLE);
        if (score.getProgressPercent() > 0) {
            progressAngle = Math.max(1, progressAngle);
        }

        updateColors();

        // A layout pass is requested so onLayout fits the new text before it is drawn.
        requestLayout();
    }

}
