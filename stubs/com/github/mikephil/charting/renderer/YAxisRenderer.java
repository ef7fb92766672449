// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry here):
// draws a y axis: labels beside the content, horizontal grid lines, axis line, limit lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        this.mYAxis = yAxis;
        mAxisLabelPaint.setColor(android.graphics.Color.BLACK);
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    /** Pixel positions (x, y pairs) of the label values. */
    protected float[] getTransformedPositions() {
        int count = Math.min(mYAxis.mEntryCount, mYAxis.mEntries.length);
        float[] positions = new float[count * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i + 1] = mYAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        float[] positions = getTransformedPositions();
        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mYAxis.getTextSize()));
        mAxisLabelPaint.setColor(mYAxis.getTextColor());

        float xOffset = Utils.convertDpToPixel(mYAxis.getXOffset());
        float yOffset = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + Utils.convertDpToPixel(mYAxis.getYOffset());
        AxisDependency dependency = mYAxis.getAxisDependency();
        YAxisLabelPosition labelPosition = mYAxis.getLabelPosition();
        float xPos;
        if (dependency == AxisDependency.LEFT) {
            if (labelPosition == YAxisLabelPosition.OUTSIDE_CHART) {
                mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = mViewPortHandler.offsetLeft() - xOffset;
            } else {
                mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = mViewPortHandler.offsetLeft() + xOffset;
            }
        } else {
            if (labelPosition == YAxisLabelPosition.OUTSIDE_CHART) {
                mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = mViewPortHandler.contentRight() + xOffset;
            } else {
                mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = mViewPortHandler.contentRight() - xOffset;
            }
        }
        drawYLabels(c, xPos, positions, yOffset);
    }

    /**
     * Draws a label for every entry; the library's version can leave out the bottom or top entry
     * when the axis has those entries turned off.
     */
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        for (int i = 0; i < positions.length / 2; i++) {
            String text = mYAxis.getFormattedLabel(i);
            c.drawText(text, fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) {
            return;
        }
        mAxisLinePaint.setColor(mYAxis.getAxisLineColor());
        // The stroke width is fixed at 1 pixel here, whereas the library takes it from the axis
        // line width setting.
        mAxisLinePaint.setStrokeWidth(1f);
        float x = mYAxis.getAxisDependency() == AxisDependency.LEFT
                ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) {
            return;
        }
        float[] positions = getTransformedPositions();
        mGridPaint.setColor(mYAxis.getGridColor());
        // The width is fixed at 1 pixel and no dash effect is applied; the library uses the axis
        // grid line width and dash settings, and can also draw a zero line, which this version
        // never does.
        mGridPaint.setStrokeWidth(1f);
        for (int i = 0; i < positions.length; i += 2) {
            float y = positions[i + 1];
            if (y < mViewPortHandler.contentTop() - 1 || y > mViewPortHandler.contentBottom() + 1) {
                continue;
            }
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
        }
    }

    /** Draws each enabled limit line as a horizontal line at its y value, with its label above it. */
    @Override
    public void renderLimitLines(Canvas c) {
        List<LimitLine> limitLines = mYAxis.getLimitLines();
        if (limitLines == null || limitLines.isEmpty()) {
            return;
        }
        float[] pts = new float[2];
        for (LimitLine l : limitLines) {
            if (!l.isEnabled()) {
                continue;
            }
            pts[0] = 0f;
            pts[1] = l.getLimit();
            mTrans.pointValuesToPixel(pts);
            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(Utils.convertDpToPixel(l.getLineWidth()));
            c.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mLimitLinePaint);
            String label = l.getLabel();
            if (label != null && !label.isEmpty()) {
                mLimitLinePaint.setStyle(Paint.Style.FILL);
                mLimitLinePaint.setColor(l.getTextColor());
                mLimitLinePaint.setTypeface(l.getTypeface());
                mLimitLinePaint.setTextSize(Utils.convertDpToPixel(l.getTextSize()));
                // The label is always drawn right-aligned just above the line; the library places
                // it according to the limit line's label position (left or right, above or below),
                // and can dash the line itself.
                mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                c.drawText(label, mViewPortHandler.contentRight() - Utils.convertDpToPixel(l.getXOffset()),
                        pts[1] - Utils.convertDpToPixel(l.getYOffset()) - Utils.convertDpToPixel(l.getLineWidth()),
                        mLimitLinePaint);
            }
        }
    }
}
