package com.oblazo.zenefleet.view.dashboard;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.oblazo.zenefleet.model.PillarScoreGraphItem;

/**
 * Strokes the data set as a smooth cubic path with a vertical gradient whose middle colour band
 * sits around the offset value.
 */
public class PillarScoreRenderer extends LineChartRenderer {

    private final int[] gradientColors;
    private boolean flipped;
    private float offset;

    public PillarScoreRenderer(LineDataProvider dataProvider, ChartAnimator animator,
                               ViewPortHandler viewPortHandler, int[] gradientColors) {
        super(dataProvider, animator, viewPortHandler);
        this.gradientColors = gradientColors;
    }

    @Override
    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        float axisMax = ((LineChart) mChart).getAxisRight().getAxisMaximum();
        float axisRange = axisMax - ((LineChart) mChart).getAxisRight().getAxisMinimum();
        float halfFraction = dataSet.getLineWidth() / mViewPortHandler.contentHeight() / 2.0f;
        // Stops are fractions of the gradient's height, from the content top to the content bottom.
        // Repeated positions make hard edges between the three colour bands.
        float[] positions = new float[8];
        boolean startPointFound = false;
        positions[0] = 0;
        // relative position of the offset line, measured from the top of the axis
        float center = (axisMax - offset) / axisRange;
        // Example: an axis of 0..100 with offset 60 and halfFraction 0.05 gives center 0.4 and
        // stops 0, 0.35, 0.35, 0.35, 0.45, 0.45, 0.45, 1.
        positions[1] = center - halfFraction;
        positions[2] = center - halfFraction;
        positions[3] = center - halfFraction;
        positions[4] = center + halfFraction;
        positions[5] = center + halfFraction;
        positions[6] = center + halfFraction;
        positions[7] = 1;

        int[] colors;
        // A single colour fills all eight stops. Otherwise gradientColors needs at least three
        // entries.
        if (gradientColors.length == 1) {
            colors = new int[8];
            colors[0] = gradientColors[0];
            int color = gradientColors[0];
            colors[1] = color;
            colors[2] = color;
            colors[3] = color;
            colors[4] = color;
            colors[5] = color;
            colors[6] = color;
            colors[7] = color;
        } else {
            // flipped swaps the top and bottom colours; the middle colour stays in the band.
            if (flipped ) {
                colors = new int[8];
                colors[0] = gradientColors[2];
                colors[1] = gradientColors[2];
                colors[2] = gradientColors[2];
                colors[3] = gradientColors[1];
                colors[4] = gradientColors[1];
                colors[5] = gradientColors[0];
                colors[6] = gradientColors[0];
                colors[7] = gradientColors[0];

            } else {
                colors = new int[8];
                colors[0] = gradientColors[0];
                colors[1] = gradientColors[0];
                colors[2] = gradientColors[0];
                colors[3] = gradientColors[1];
                colors[4] = gradientColors[1];
                colors[5] = gradientColors[2];
                colors[6] = gradientColors[2];
                colors[7] = gradientColors[2];
            }
        }
        float phaseY = mAnimator.getPhaseY();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mXBounds.set(mChart, dataSet);

        cubicPath.reset();

        if (mXBounds.range >= 1) {
            Entry currentEntry = dataSet.getEntryForIndex(mXBounds.min);
            Entry prevEntry = currentEntry;
            // Walks entries min + 1 through min + range, with currentEntry starting at min.
            for (int j = mXBounds.min + 1; j <= mXBounds.range + mXBounds.min; j++) {
                // For PillarScoreGraphItem entries, those below their minimum mileage are skipped.
                // Nothing is drawn until the first entry that qualifies, and after that each curve
                // joins the last qualifying point straight to the next qualifying one.
                if (currentEntry.getData() instanceof PillarScoreGraphItem) {
                    // the line starts at the first entry that reaches the minimum mileage
                    if (!startPointFound && currentEntry.getData() instanceof PillarScoreGraphItem) {
                        PillarScoreGraphItem item = (PillarScoreGraphItem) currentEntry.getData();
                        if (item.getBusinessMileage() >= item.getMinMileage()) {
                            cubicPath.moveTo(currentEntry.getX(), currentEntry.getY() * phaseY);
                            startPointFound = true;
                        } else {
                            prevEntry = dataSet.getEntryForIndex(j);
                        }
                    }
                    currentEntry = dataSet.getEntryForIndex(j);
                    if (startPointFound && currentEntry.getData() instanceof PillarScoreGraphItem) {
                        PillarScoreGraphItem item = (PillarScoreGraphItem) currentEntry.getData();
                        if (item.getBusinessMileage() >= item.getMinMileage()) {
                            // Both control points share the midpoint x, which gives a horizontal
                            // tangent at each end. Example: x 2 to 6 gives cpx 4. Every y is
                            // scaled by phaseY.
                            float cpx = (prevEntry.getX()) + (currentEntry.getX() - prevEntry.getX()) / 2.0f;
                            cubicPath.cubicTo(cpx, prevEntry.getY() * phaseY,
                                    cpx, currentEntry.getY() * phaseY,
                                    currentEntry.getX(), currentEntry.getY() * phaseY);
                            prevEntry = currentEntry;
                        }
                    }
                } else {
                    // Entries of any other type are always joined to the next entry.
                    Entry nextEntry = dataSet.getEntryForIndex(j);
                    float cpx = (currentEntry.getX()) + (nextEntry.getX() - currentEntry.getX()) / 2.0f;
                    cubicPath.cubicTo(cpx, currentEntry.getY() * phaseY,
                            cpx, nextEntry.getY() * phaseY,
                            nextEntry.getX(), nextEntry.getY() * phaseY);
                    prevEntry = currentEntry;
                    currentEntry = nextEntry;
                }
            }
        }

        if (dataSet.isDrawFilledEnabled()) {
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
        }

        // draw bezier lines
        mRenderPaint.setShader(new LinearGradient(0, mViewPortHandler.getContentRect().top, 0, mViewPortHandler.getContentRect().bottom, colors, positions, Shader.TileMode.CLAMP));
        mRenderPaint.setStyle(Paint.Style.STROKE);

        trans.pathValueToPixel(cubicPath);

        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);
        // The shader and path effect are cleared so later drawing with mRenderPaint does not inherit them.
        mRenderPaint.setShader(null);
        mRenderPaint.setPathEffect(null);
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    /**
     * offset is in axis units and sets where the middle colour band is centred.
     */
    public void setOffset(float offset) {
        this.offset = offset;
    }
}
