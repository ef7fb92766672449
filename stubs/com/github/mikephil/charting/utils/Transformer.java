// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry here):
// maps chart values to pixels: value matrix (range -> content size), touch matrix (scroll/scale),
// offset matrix (content position in the view), and back.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public class Transformer {
    protected Matrix mMatrixValueToPx = new Matrix();
    protected Matrix mMatrixOffset = new Matrix();
    protected ViewPortHandler mViewPortHandler;
    private final Matrix mPixelToValueMatrixBuffer = new Matrix();
    private final Matrix mMBuffer = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = mViewPortHandler.contentWidth() / deltaX;
        float scaleY = mViewPortHandler.contentHeight() / deltaY;
        if (Float.isInfinite(scaleX)) {
            scaleX = 0;
        }
        if (Float.isInfinite(scaleY)) {
            scaleY = 0;
        }
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
    }

    public void prepareMatrixOffset(boolean inverted) {
        mMatrixOffset.reset();
        if (!inverted) {
            mMatrixOffset.postTranslate(mViewPortHandler.offsetLeft(),
                    mViewPortHandler.getChartHeight() - mViewPortHandler.offsetBottom());
        } else {
            mMatrixOffset.setTranslate(mViewPortHandler.offsetLeft(), -mViewPortHandler.offsetTop());
            mMatrixOffset.postScale(1.0f, -1.0f);
        }
    }

    private Matrix valueToPixelMatrix() {
        mMBuffer.set(mMatrixValueToPx);
        mMBuffer.postConcat(mViewPortHandler.getMatrixTouch());
        mMBuffer.postConcat(mMatrixOffset);
        return mMBuffer;
    }

    /** Transforms (x, y, x, y, ...) value pairs into pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        valueToPixelMatrix().mapPoints(pts);
    }

    public void rectValueToPixel(RectF r) {
        valueToPixelMatrix().mapRect(r);
    }

    public void pathValueToPixel(Path path) {
        path.transform(valueToPixelMatrix());
    }

    public void pixelsToValue(float[] pixels) {
        Matrix tmp = mPixelToValueMatrixBuffer;
        valueToPixelMatrix().invert(tmp);
        tmp.mapPoints(pixels);
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        float[] pts = new float[]{x, y};
        pixelsToValue(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = new float[]{x, y};
        pointValuesToPixel(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }

}
