package drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Background of a speech-bubble: a rounded box with a triangular arrow on its top edge (pointing
 * up) or bottom edge (pointing down), centred on the horizontal arrow position. The box is filled
 * with the background colour and outlined with the foreground colour.
 */
public class ArrowDrawable extends Drawable {

    private static final float ARROW_WIDTH_DP = 16f;
    private static final float ARROW_HEIGHT_DP = 8f;
    private static final float CORNER_RADIUS_DP = 8f;
    private static final float STROKE_WIDTH_DP = 1f;

    private final float arrowWidth;
    private final float arrowHeight;
    private final float cornerRadius;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();

    private float arrowPosition;
    private boolean pointingUp;

    public ArrowDrawable(Context context) {
        final float density = context.getResources().getDisplayMetrics().density;
        arrowWidth = ARROW_WIDTH_DP * density;
        arrowHeight = ARROW_HEIGHT_DP * density;
        cornerRadius = CORNER_RADIUS_DP * density;

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(STROKE_WIDTH_DP * density);
    }

    /** Horizontal centre of the arrow, in pixels from the drawable's left edge. */
    public void setArrowPosition(float position) {
        arrowPosition = position;
        invalidateSelf();
    }

    public void setPointingUp(boolean up) {
        pointingUp = up;
        invalidateSelf();
    }

    public void setForegroundColor(int color) {
        strokePaint.setColor(color);
        invalidateSelf();
    }

    public void setBackgroundColor(int color) {
        fillPaint.setColor(color);
        invalidateSelf();
    }

    /** Height the arrow takes beyond the box, in pixels. */
    public float getArrowHeight() {
        return arrowHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        final float inset = strokePaint.getStrokeWidth() / 2f;
        box.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        if (pointingUp) {
            box.top += arrowHeight;
        } else {
            box.bottom -= arrowHeight;
        }

        // Keeps the arrow base on the straight part of the edge, clear of the rounded corners.
        final float half = arrowWidth / 2f;
        final float minCentre = box.left + cornerRadius + half;
        final float maxCentre = box.right - cornerRadius - half;
        float centre = bounds.left + arrowPosition;
        if (maxCentre >= minCentre) {
            centre = Math.max(minCentre, Math.min(maxCentre, centre));
        }

        path.reset();
        path.addRoundRect(box, cornerRadius, cornerRadius, Path.Direction.CW);
        final Path arrow = new Path();
        if (pointingUp) {
            arrow.moveTo(centre - half, box.top + inset);
            arrow.lineTo(centre, box.top - arrowHeight);
            arrow.lineTo(centre + half, box.top + inset);
        } else {
            arrow.moveTo(centre - half, box.bottom - inset);
            arrow.lineTo(centre, box.bottom + arrowHeight);
            arrow.lineTo(centre + half, box.bottom - inset);
        }
        arrow.close();
        path.op(arrow, Path.Op.UNION);

        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
