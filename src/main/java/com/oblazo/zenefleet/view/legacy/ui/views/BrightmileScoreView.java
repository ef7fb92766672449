/*
 * Draws a trip score as a ring with a coloured arc and, inside it, either the score text or an
 * icon. The constructor reads colours, stroke width, text size, icon and text visibility from
 * attributes and builds the paints. setBrightmileScoreData stores a TripSummary, derives the text
 * and the arc angle, picks colours and requests layout. onLayout then sizes the ring, fits the
 * text into a square inside it, places the icon and sizes the dashes, all of which onDraw needs.
 * Personal-only summaries draw just a dashed ring; others draw the arc over the empty ring.
 */
package com.oblazo.zenefleet.view.legacy.ui.views;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.trips.TripSummary;

import app.util.AppLog;
import app.injection.StyleableAttrs;

/**
 * A view which shows driving score of the trip
 */
public class BrightmileScoreView extends ConstraintLayout {
    private static final String TAG = AppLog.tagFor(BrightmileScoreView.class);
    // angle from east
    private static float START_ANGLE = 270;
    /**
     * Full circle in degrees; the score, taken as a percentage, is scaled against it to get
     * sweepAngle.
     */
    private static float SWEEP_ANGLE = 360;
    /**
     * Band colours come from readAttributes; they stay 0 (transparent) when the view is inflated
     * without attributes.
     */
    private int lowRiskColor;
    private int mildRiskColor;
    private int mediumRiskColor;
    private int highRiskColor;
    private int poorColor;
    private int averageColor;
    private int goodColor;
    private int excellentColor;
    private int noScoreColor;

    /**
     * emptyScoreColor paints the unfilled rest of the ring through ringPaint; disabledColor paints
     * the dashed personal-only ring through dashPaint.
     */
    private int emptyScoreColor;
    private int disabledColor;
    /**
     * Upper bound in pixels for the score text; fitText starts at this size and shrinks from
     * there.
     */
    private int maxTextSize;

    /**
     * Null until the first non-empty summary is accepted; onDraw draws nothing while it is null.
     */
    private TripSummary scoreData;
    private String scoreText = "";
    private int sweepAngle;
    private Paint arcPaint;
    private Paint ringPaint;
    private Paint dashPaint;
    /**
     * Final pixel position of the score text from fitText; an empty rect means the text did not
     * fit and is not drawn.
     */
    private Rect textBounds;
    private TextPaint textPaint;
    private float[] dashIntervals;
    private float strokeWidth;
    private RectF ringBounds;
    private RectF textArea;
    private Drawable iconDrawable;
    private Rect iconBounds;
    /**
     * Chooses between drawing scoreText and drawing iconDrawable in the ring centre; it defaults
     * to true only when attributes are present.
     */
    private boolean showScoreText;

    public BrightmileScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrightmileScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs once here, so paints and rects exist before the first layout.
        initPaints(context, attrs);
    }

    /**
     * dashPaint carries the six-segment dash that onLayout sizes to the ring, in the disabled
     * colour.
     */
    private void drawDisabledRing(Canvas canvas) {
        canvas.drawCircle(ringBounds.centerX(), ringBounds.centerY(), ringBounds.width() / 2, dashPaint);
    }

    private void drawProgressArc(Canvas canvas) {
        // The empty part starts where the coloured arc ends, e.g. sweepAngle 90 gives a grey arc
        // from 360 for 270 degrees; at a full 360 there is no rest to draw.
        if (sweepAngle < SWEEP_ANGLE) { // don't draw if full
            canvas.drawArc(ringBounds, START_ANGLE + sweepAngle, SWEEP_ANGLE - sweepAngle, false, ringPaint);
        }
        // Drawn after the grey arc so its round caps overlap the empty ring rather than being
        // covered by it.
        canvas.drawArc(ringBounds, START_ANGLE, sweepAngle, false, arcPaint);

        if (showScoreText) {
            if (!textBounds.isEmpty()) {
                // ascent() is negative, so subtracting it from the top gives the baseline that
                // puts the glyphs at textBounds.top; centerX works because the paint is
                // centre-aligned.
                canvas.drawText(scoreText, textBounds.centerX(), textBounds.top - textPaint.ascent(), textPaint);
            }
        } else if (iconDrawable != null) {
            // The icon's bounds were set by updateIconBounds during layout.
            iconDrawable.draw(canvas);
        }
    }

    private void initPaints(Context context, AttributeSet attrs) {
        // don't initialize paint engine when we are in the edit mode
        if (isInEditMode()) {
            // Paints and rects stay null here, which is why onLayout and setBrightmileScoreData
            // also return early in edit mode.
            return;
        }

        readAttributes(context, attrs);

        // A ViewGroup skips onDraw by default; this turns drawing back on.
        setWillNotDraw(false);
        // setup painting engine
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStrokeWidth(strokeWidth);
        // Round caps give the coloured arc rounded ends; its colour and style are set later by
        // updateColors.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(emptyScoreColor);
        ringPaint.setStyle(Paint.Style.STROKE);

        // setup painting engine for the dashed ring
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStrokeWidth(strokeWidth);
        dashPaint.setColor(disabledColor);
        dashPaint.setStyle(Paint.Style.STROKE);
        // Reused by updateDashEffect on each layout; only the two values inside change.
        dashIntervals = new float[2];
        // setup rectangular bounds - will be updated by onLayout()
        ringBounds = new RectF();
        textArea = new RectF();
        textBounds = new Rect();
        iconBounds = new Rect();


        // setup text painting engine
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.barlow_semi_bold));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }


    private void updateDashEffect(int radius) {
        // calculate circumference of the circle with given radius
        double outlineLength = 2 * Math.PI * radius;

        // One dash plus one gap per sixth of the circle, e.g. radius 100 gives about 628.3 px, so
        // 104.7 per sixth, a 78.5 dash and a 26.2 gap.
        float dashIntervalLength = (float) (outlineLength / 6.0);
        dashIntervals[0] = dashIntervalLength * 0.75f;
        dashIntervals[1] = dashIntervalLength * 0.25f;

        dashPaint.setPathEffect(new DashPathEffect(dashIntervals, 0));
    }

    private void updateIconBounds(int width, int height) {
        if (!showScoreText) {

            final int ICON_SIZE_PERCENTAGE = 7;
            // iconBounds are changed to give some padding around image
            int hInset = width * ICON_SIZE_PERCENTAGE / 100;
            int vInset = height * ICON_SIZE_PERCENTAGE / 100;
            final int inset = Math.min(hInset, vInset);
            iconBounds.set(inset, inset, width - inset, height - inset);
            if (iconDrawable != null) {
                iconDrawable.setBounds(iconBounds);
            }
        }
    }

    /**
     * Sets the square text area centred on the given point
     * (the area in which the text will appear)
     */
    private void updateTextArea(float centerX, float centerY) {
        // half the side of the text area
        float squareSize = 0.853553f * Math.max(ringBounds.width(), ringBounds.height()) / 2;

        // With a ring 180 px wide, half the side is about 0.853553 x 90 = 76.8, so the square is
        // about 154 px and centred on the ring.
        textArea.set(centerX - squareSize, centerY - squareSize, centerX + squareSize, centerY
                + squareSize);
        // Text size depends on the area just set, so it is refitted every time the area changes.
        fitText();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // With null attrs every field read here stays at its zero default, so no text is shown
            // and strokes have zero width.
            TypedArray arr = context.obtainStyledAttributes(attrs, StyleableAttrs.brightmileScoreViewAttrs);

            lowRiskColor = arr.getColor(R.styleable.BrightmileScoreView_bsvColorZeroRisk, ContextCompat.getColor(context,
                    R.color.green_02));
            mildRiskColor = arr.getColor(R.styleable.BrightmileScoreView_bsvColorMedium, ContextCompat.getColor(context,
                    R.color.light_green));
            mediumRiskColor = arr.getColor(R.styleable.BrightmileScoreView_bsvColorMedium, ContextCompat.getColor(context,
                    R.color.red_04));
            highRiskColor = arr.getColor(R.styleable.BrightmileScoreView_bsvColorPoor, ContextCompat.getColor(context,
                    R.color.red_02));
            poorColor = arr.getColor(R.styleable.BrightmileScoreView_bsvColorPoor, ContextCompat.getColor(context,
                    R.color.red_02));
            averageColor = arr.getColor(R.styleable.BrightmileScoreView_bsvColorModerate, ContextCompat.getColor(context,
                    R.color.red_04));
            goodColor = arr.getColor(R.styleable.BrightmileScoreView_bsvColorVeryGood, ContextCompat.getColor(context,
                    R.color.light_green));
            excellentColor = arr.getColor(R.styleable.BrightmileScoreView_bsvColorVeryGood, ContextCompat.getColor(context,
                    R.color.green_02));
            noScoreColor = arr.getColor(R.styleable.BrightmileScoreView_bsvColorVeryGood, ContextCompat.getColor(context,
                    R.color.grey_03));

            disabledColor = arr.getColor(R.styleable.BrightmileScoreView_bsvColorUnscored, ContextCompat.getColor(context,
                    R.color.dark_teal_25));

            emptyScoreColor = arr.getColor(R.styleable.BrightmileScoreView_bsvColorUnscored, ContextCompat.getColor(context,
                    R.color.brightmile_empty_score_trip));

            strokeWidth = arr.getDimension(R.styleable.BrightmileScoreView_bsvStrokeWidth, getResources().
                    getDimension(R.dimen.ring_stroke_width_brightmiles));
            maxTextSize = arr.getDimensionPixelSize(R.styleable.BrightmileScoreView_bsvMaxTextSize, getResources().
                    getDimensionPixelSize(R.dimen.trip_driving_score_max_text_size));
            // May be null when the attribute is absent; drawProgressArc and updateIconBounds both
            // check for that.
            iconDrawable = arr.getDrawable(R.styleable.BrightmileScoreView_bsvScoreIcon);
            showScoreText = arr.getBoolean(R.styleable.BrightmileScoreView_bsvTextVisible, true);

            arr.recycle();
        }
    }

    private void updateColors() {
        // Personal-only scores are drawn with dashPaint alone; arc and text colours keep their
        // previous values.
        if (!scoreData.isPersonalOnly()) {
            // HARDWARE_NO_SCORE changes only the arc colour, leaving the text colour from any
            // earlier band; unlisted bands change neither paint.
            switch (scoreData.getBand()) {
                case HARDWARE_NO_SCORE:
                    arcPaint.setColor(noScoreColor);
                    arcPaint.setStyle(Paint.Style.STROKE);
                    break;
                case HW_LOW_RISK:
                    textPaint.setColor(lowRiskColor);
                    arcPaint.setColor(lowRiskColor);
                    arcPaint.setStyle(Paint.Style.STROKE);
                    break;
                case HW_MILD_RISK:
                    textPaint.setColor(mildRiskColor);
                    arcPaint.setColor(mildRiskColor);
                    arcPaint.setStyle(Paint.Style.STROKE);
                    break;
                case HW_MEDIUM_RISK:
                    textPaint.setColor(mediumRiskColor);
                    arcPaint.setColor(mediumRiskColor);
                    arcPaint.setStyle(Paint.Style.STROKE);
                    break;
                case HW_HIGH_RISK:
                    textPaint.setColor(highRiskColor);
                    arcPaint.setColor(highRiskColor);
                    arcPaint.setStyle(Paint.Style.STROKE);
                    break;
                case POOR:
                    textPaint.setColor(poorColor);
                    arcPaint.setColor(poorColor);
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
                case EXCELLENT:
                    textPaint.setColor(excellentColor);
                    arcPaint.setColor(excellentColor);
                    arcPaint.setStyle(Paint.Style.STROKE);
                    break;
                default:
                    break;
            }
        }
    }

    private void fitText() {
        // Cleared first so an early return or a failed fit never leaves an old text position to be
        // drawn.
        textBounds.setEmpty();

        if (!showScoreText) {
            return;
        }
        if (TextUtils.isEmpty(scoreText)) {
            return;
        }

        // calculate the expected text bounds
        int textSize = maxTextSize;
        final float areaWidth = textArea.width();
        final float areaHeight = textArea.height();

        float width, height;
        AppLog.logIfInitialized("ScoreViewRecursion", "ACTION: ENTERED");
        // Starts at maxTextSize and shrinks 1px per pass until both the measured width and the
        // ascent-to-descent height fit the text area; the loop exits on a fit, or with empty
        // bounds once the size reaches 0.
        do {
            textPaint.setTextSize(textSize);

            // measure the text at the current size
            textPaint.getTextBounds(scoreText, 0, scoreText.length(), textBounds);
            width = textPaint.measureText(scoreText);
            // Height comes from font metrics rather than glyph bounds, so the fit does not depend
            // on which digits are shown.
            height = textPaint.descent() - textPaint.ascent();

            // make the text size smaller if it is not fit into the text area
            if (width > areaWidth || height > areaHeight) {
                // Shrinks by one pixel per pass, e.g. text 36 px wide at size 40 in a 30 px area
                // keeps shrinking until the width is 30 or less.
                textSize--;
                if (textSize <= 0) {
                    textBounds.setEmpty();
                    break;
                }
                continue;
            }

            // set the new relative position of the text bounds
            textBounds.set(0, 0, Math.round(width), Math.round(height));

            // Centres the text in the area, e.g. area left 20 and width 100 with text width 60
            // gives dx 40.
            int dx = Math.round(textArea.left + (areaWidth - width) / 2);
            int dy = Math.round(textArea.top + (areaHeight - height) / 2);

            textBounds.offset(dx, dy);
            break;

        } while (true);
        AppLog.logIfInitialized("ScoreViewRecursion", "ACTION: EXITED");

        AppLog.logIfInitialized(TAG, "updateLayout: width " + width + " height " + height +
                " text size " + textSize);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        //  Show enabled state only when the data is available and ready
        super.onDraw(canvas);
        // Nothing is drawn when disabled or before valid data arrives, leaving only the children.
        if (scoreData != null && isEnabled() && !scoreData.isEmpty()) {
            if (scoreData.isPersonalOnly()) {
                drawDisabledRing(canvas);
            } else {
                drawProgressArc(canvas);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // bail out in edit mode - paint engine is not initialized
        if (isInEditMode()) return;

        // Size relative to this view, since drawing uses the view's own coordinates.
        final int width = right - left;
        final int height = bottom - top;

        // reset arc bounds for drawing arc
        final int radius = (int) (Math.min(width, height) / 2 - strokeWidth);
        // e.g. 200x160 with an 8 px stroke gives radius 80 - 8 = 72 around centre (100, 80), so
        // the stroke stays inside the view.
        final float centerX = width / 2.0f;
        final float centerY = height / 2.0f;

        ringBounds.set(centerX - radius + 0.5f, centerY - radius + 0.5f, centerX + radius, centerY
                + radius);

        // calculate suitable text size
        updateTextArea(centerX, centerY);
        // update the bounds for drawing icon
        updateIconBounds(width, height);
        // The dash lengths follow the radius, so they are recomputed whenever the size changes.
        updateDashEffect(radius);

    }

    public void setBrightmileScoreData(TripSummary scoreData) {
        // Invalid input is ignored and the previous summary stays on screen.
        if (isInEditMode() ||
                scoreData == null ||
                scoreData.isEmpty()) {
            return;
        }

        this.scoreData = scoreData;

        if (!scoreData.isPersonalOnly()) {
            // Rounded up, e.g. a safe distance of 12.1 shows as "13"; personal-only summaries get
            // no text.
            scoreText = Integer.toString((int) Math.ceil(scoreData.getSafeDistance()));
        } else {
            scoreText = "";
        }

        // e.g. a score of 50 gives 50 / 100 x 360 = 180 degrees.
        sweepAngle = Math.round(scoreData.getScore() / 100.0f * SWEEP_ANGLE);

        // make at least 1 degree arc visible (to mark the beginning of the arc)
        if (scoreData.getScore() > 0) {
            // A tiny score such as 0.1 rounds to 0 degrees, so it is raised to 1 to keep the arc
            // start visible.
            sweepAngle = Math.max(1, sweepAngle);
        }

        // Runs after scoreData is assigned, since updateColors reads its band.
        updateColors();

        // Layout refits the new text into the text area via updateTextArea and fitText.
        requestLayout();
    }
}
