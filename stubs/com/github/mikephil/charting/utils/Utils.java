// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry here):
// dp conversion, text measuring and drawing helpers.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

public abstract class Utils {
    private static DisplayMetrics mMetrics;
    private static final Rect mCalcTextHeightRect = new Rect();
    private static final Rect mDrawTextRectBuffer = new Rect();

    public static void init(Context context) {
        if (context != null) {
            mMetrics = context.getResources().getDisplayMetrics();
        }
    }

    /** dp to pixels; before init the value is returned unchanged. */
    public static float convertDpToPixel(float dp) {
        if (mMetrics == null) {
            return dp;
        }
        return dp * mMetrics.density;
    }

    public static int calcTextWidth(Paint paint, String demoText) {
        return (int) paint.measureText(demoText);
    }

    public static int calcTextHeight(Paint paint, String demoText) {
        Rect r = mCalcTextHeightRect;
        r.set(0, 0, 0, 0);
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        return r.height();
    }

    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /** Draws the drawable centred on (x, y) at the given size. */
    public static void drawImage(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        drawable.setBounds(x - width / 2, y - height / 2, x - width / 2 + width, y - height / 2 + height);
        drawable.draw(canvas);
    }

    /**
     * Draws text so that its anchor point (fractions of the text box, e.g. 0.5/0 = top centre) sits
     * at (x, y). Rotated text turns about its centre, placed so the rotated box keeps that anchor.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint,
                                      MPPointF anchor, float angleDegrees) {
        Paint.Align originalAlign = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.getTextBounds(text, 0, text.length(), mDrawTextRectBuffer);
        float lineHeight = getLineHeight(paint);
        float width = mDrawTextRectBuffer.width();
        float drawOffsetX = -mDrawTextRectBuffer.left;
        float drawOffsetY = -paint.getFontMetrics().ascent;
        if (angleDegrees != 0f) {
            drawOffsetX -= width * 0.5f;
            drawOffsetY -= lineHeight * 0.5f;
            float[] rotated = getSizeOfRotatedRectangleByDegrees(width, lineHeight, angleDegrees);
            float translateX = x - rotated[0] * (anchor.x - 0.5f);
            float translateY = y - rotated[1] * (anchor.y - 0.5f);
            c.save();
            c.translate(translateX, translateY);
            c.rotate(angleDegrees);
            c.drawText(text, drawOffsetX, drawOffsetY, paint);
            c.restore();
        } else {
            drawOffsetX -= width * anchor.x;
            drawOffsetY -= lineHeight * anchor.y;
            c.drawText(text, x + drawOffsetX, y + drawOffsetY, paint);
        }
        paint.setTextAlign(originalAlign);
    }

    /** Size of the box a w x h rectangle takes when rotated by the angle. */
    public static float[] getSizeOfRotatedRectangleByDegrees(float width, float height, float degrees) {
        double r = Math.toRadians(degrees);
        float w = (float) (Math.abs(width * Math.cos(r)) + Math.abs(height * Math.sin(r)));
        float h = (float) (Math.abs(width * Math.sin(r)) + Math.abs(height * Math.cos(r)));
        return new float[]{w, h};
    }

    /** Rounds to one significant digit, as used for axis intervals. */
    public static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        float magnitude = (float) Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

}
