// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry here):
// drags the content of a bar/line chart along the axes that allow dragging.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.utils.Utils;

public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {
    private Matrix mMatrix;
    private final Matrix mSavedMatrix = new Matrix();
    private float mStartX;
    private float mStartY;
    private boolean mDragging;
    private final float mDragTriggerDist;

    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix, float dragTriggerDistance) {
        super(chart);
        this.mMatrix = touchMatrix;
        this.mDragTriggerDist = Utils.convertDpToPixel(dragTriggerDistance);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        if (!mChart.isDragXEnabled() && !mChart.isDragYEnabled()) {
            return true;
        }
        // Only one-pointer dragging is handled; the library's listener also does pinch zoom, fling
        // deceleration and tap highlighting, while here the gesture detector's callbacks keep
        // their empty defaults.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mSavedMatrix.set(mMatrix);
                mStartX = event.getX();
                mStartY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dX = mChart.isDragXEnabled() ? event.getX() - mStartX : 0f;
                float dY = mChart.isDragYEnabled() ? event.getY() - mStartY : 0f;
                if (!mDragging && Math.hypot(dX, dY) > mDragTriggerDist) {
                    mDragging = true;
                }
                if (mDragging) {
                    ViewParent parent = mChart.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    mMatrix.set(mSavedMatrix);
                    mMatrix.postTranslate(dX, dY);
                    mMatrix = mChart.getViewPortHandler().refresh(mMatrix, mChart, true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ViewParent parent = mChart.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                mDragging = false;
                break;
            default:
                break;
        }
        mMatrix = mChart.getViewPortHandler().refresh(mMatrix, mChart, true);
        return true;
    }
}
