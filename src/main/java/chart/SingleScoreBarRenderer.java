/*
 * Replaces the bar renderer's drawing of bars and of value labels. drawDataSet fills the shared
 * bar buffer with each bar's screen rectangle and draws the bar as a path with rounded top corners
 * and square bottom corners. Optional extras are a shadow, per-bar colors, a vertical gradient and
 * a border. drawValues then reads the same mBarBuffers entries to place labels: plain bars get a
 * label positioned by the bar's height relative to the axis span, while stacked bars keep the base
 * renderer's per-segment layout. The label code casts the chart to SingleScoreChartView and
 * rejects negative values.
 */
package chart;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.SingleScoreChartView;

import java.util.List;

public class SingleScoreBarRenderer extends BarChartRenderer {

    /**
     * Reused for every shadow bar so the draw loop does not allocate. Only the shadow pass writes
     * to it.
     */
    private RectF roundRect = new RectF();

    /**
     * Used directly as pixels, with no dp conversion, for both the shadow corners and the rounded
     * bar tops.
     */
    private int cornerRadius = 12;

    public SingleScoreBarRenderer(BarDataProvider chartDataProvider, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chartDataProvider, animator, viewPortHandler);
    }


    /**
     * @param rect           A rectangle defining the area to be rounded
     * @param radiusX        Corner x-radius
     * @param radiusY        Corner y-radius
     * @param topLeft        Set to true if you want this corner rounded
     * @param topRight       Set to true if you want this corner rounded
     * @param bottomRight    Set to true if you want this corner rounded
     * @param bottomLeft     Set to true if you want this corner rounded
     */
    private Path buildRoundedPath(RectF rect, float radiusX, float radiusY, boolean topLeft,
                                  boolean topRight, boolean bottomRight, boolean bottomLeft) {
        float topSpace, leftSpace, rightSpace, bottomSpace;
        topSpace = rect.top;
        leftSpace = rect.left;
        rightSpace = rect.right;
        bottomSpace = rect.bottom;

        float width, height;
        Path path = new Path();
        // Negative radii become zero. Radii larger than half the side are cut to half, so opposite
        // corners never overlap. For example, a 20px-wide bar with radius 12 gets radiusX 10, and
        // the straight top edge shrinks to 0.
        if (radiusX < 0)
            radiusX = 0;
        if (radiusY < 0)
            radiusY = 0;
        width = rightSpace - leftSpace;
        height = bottomSpace - topSpace;
        if (radiusX > width / 2)
            radiusX = width / 2;
        if (radiusY > height / 2)
            radiusY = height / 2;
        float widthMinusCorners = (width - (2 * radiusX));
        float heightMinusCorners = (height - (2 * radiusY));

        // The path starts on the right edge just below the top-right corner. It then goes left
        // along the top, down the left side, right along the bottom and up the right side. Each
        // corner flag chooses between a quadratic curve and two straight segments that meet at the
        // square corner.
        path.moveTo(rightSpace, topSpace + radiusY);
        if (topRight)
            path.rQuadTo(0, -radiusY, -radiusX, -radiusY);//top-right corner
        else {
            path.rLineTo(0, -radiusY);
            path.rLineTo(-radiusX, 0);
        }
        path.rLineTo(-widthMinusCorners, 0);
        if (topLeft)
            path.rQuadTo(-radiusX, 0, -radiusX, radiusY); //top-left corner
        else {
            path.rLineTo(-radiusX, 0);
            path.rLineTo(0, radiusY);
        }
        path.rLineTo(0, heightMinusCorners);

        if (bottomLeft)
            path.rQuadTo(0, radiusY, radiusX, radiusY);//bottom-left corner
        else {
            path.rLineTo(0, radiusY);
            path.rLineTo(radiusX, 0);
        }

        path.rLineTo(widthMinusCorners, 0);
        if (bottomRight)
            path.rQuadTo(radiusX, 0, radiusX, -radiusY); //bottom-right corner
        else {
            path.rLineTo(radiusX, 0);
            path.rLineTo(0, -radiusY);
        }

        path.rLineTo(0, -heightMinusCorners);

        path.close();//Given close, last lineto can be removed.

        return path;
    }

    @Override
    public void drawValues(Canvas canvas) {

        if (!isDrawingValuesAllowed(mChart)) return;

        final List<IBarDataSet> dataSets = mChart.getBarData().getDataSets();
        final float valueInset = Utils.convertDpToPixel(4.5F);
        final boolean drawValueAboveBar = mChart.isDrawValueAboveBarEnabled();

        for (int appDataSetIndex = 0; appDataSetIndex < mChart.getBarData().getDataSetCount(); appDataSetIndex++) {
            final IBarDataSet dataSet = dataSets.get(appDataSetIndex);

            // Pixel height of one value unit: the screen Y of 0 minus the screen Y of 1. For
            // example, with 0 at y=500 and 1 at y=480, it is 20px.
            final float sectionHeight = (float) (mChart.getTransformer(dataSet.getAxisDependency()).getPixelForValues(0.0F, 0.0F).y - mChart.getTransformer(dataSet.getAxisDependency()).getPixelForValues(0.0F, 1.0F).y);

            // Skipped data sets never fetch the pooled iconsOffset, so the recycle call at the end
            // of the loop stays paired with getInstance.
            if (!shouldDrawValues(dataSet)) continue;

            applyValueTextStyle(dataSet);

            final boolean inverted = mChart.isInverted(dataSet.getAxisDependency());

            // calculate the correct offset depending on the draw position of the value
            final float valueOffsetPlus = Utils.calcTextHeight(this.mValuePaint, "8");
            // In this renderer, these offsets position only icons and stacked labels. Labels on
            // plain bars use the height-based rules below instead.
            float positiveY = drawValueAboveBar ? -valueInset : valueOffsetPlus + valueInset;
            float negativeY = drawValueAboveBar ? valueOffsetPlus + valueInset : -valueInset;

            // On an inverted axis, bars grow downward, so both offsets flip sign and shift by one
            // text height.
            if (inverted) {
                positiveY = -positiveY - valueOffsetPlus;
                negativeY = -negativeY - valueOffsetPlus;
            }

            // Filled by drawDataSet in the same frame; each bar takes four floats: left, top,
            // right and bottom in pixels.
            final BarBuffer buffer = mBarBuffers[appDataSetIndex];
            final float phaseY = mAnimator.getPhaseY();
            final ValueFormatter formatter = dataSet.getValueFormatter();
            // A pooled copy of the data set's icon offset, converted from dp to pixels. It is
            // returned to the pool at the end of this data set's pass.
            final MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
            iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
            iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

            if (!dataSet.isStacked()) {
                // Scaling the bound by the X animation phase draws labels only for the bars
                // revealed so far.
                for (int j = 0; j < buffer.buffer.length * mAnimator.getPhaseX(); j += 4) {
                    float x = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2f;

                    // Bars are laid out left to right, so the first one past the right edge ends
                    // the loop.
                    if (!this.mViewPortHandler.isInBoundsRight(x)) break;

                    if (this.mViewPortHandler.isInBoundsY(buffer.buffer[j + 1]) && this.mViewPortHandler.isInBoundsLeft(x)) {
                        final BarEntry entry = dataSet.getEntryForIndex(j / 4);
                        final float value = entry.getY();
                        if (value < 0) {
                            // Labels are positioned as a height above the zero line, which assumes
                            // bars never go below it.
                            throw new IllegalArgumentException("Entry value must be >= 0");
                        }

                        float textHeight = valueOffsetPlus * 2;
                        // The axis span in pixels. Both thresholds are at least twice the text
                        // height, so short axes still leave room for a label.
                        float range = (((SingleScoreChartView) mChart).getAxisLeft().mAxisRange * sectionHeight);
                        float calculatedTextHeight = Math.max(range * 0.1f, textHeight);
                        float calculatepercentage = Math.max(range * 0.25f, textHeight);
                        float fiveDP = Utils.convertDpToPixel(4f);
                        if (dataSet.isDrawValuesEnabled()) {
                            double posY;
                            // Screen Y of the bar's top edge, used as the base for every label
                            // position below.
                            double valueDouble = mChart.getTransformer(dataSet.getAxisDependency()).getPixelForValues(0.0F, value).y;

                            float valueHeight = value * sectionHeight;
                            int textColor = dataSet.getValueTextColor(j / 4);

                            // small bars get their label above the bar in a highlight color
                            if (valueHeight <= calculatedTextHeight && valueHeight < calculatepercentage) {
                                // Worked example: range 200px and text height 10px give thresholds
                                // of 20px and 50px. A 15px bar gets its label 4dp above its top in
                                // the highlight color. A 30px bar gets its label at top +
                                // (30+10)/2 = top + 20. Bars of 50px or more get their label at
                                // top + 20, two text heights down.
                                posY = valueDouble - fiveDP;
                                textColor = Color.parseColor("#D15A42");
                            } else {
                                if (valueHeight < calculatepercentage) {
                                    posY = valueDouble + ((valueHeight + valueOffsetPlus) / 2);
                                } else {
                                    posY = valueDouble + textHeight;
                                }

                            }
                            String valueText = formatter.getBarLabel(entry);

                            drawValue(canvas, valueText, x, (float) posY, textColor);
                        }

                        if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                            Drawable icon = entry.getIcon();

                            float px = x;
                            // Negative values were rejected above, so icons here always sit at the
                            // bar top plus positiveY.
                            float py = value >= 0 ? (buffer.buffer[j + 1] + positiveY) : (buffer.buffer[j + 3] + negativeY);

                            Utils.drawImage(canvas, icon, (int) (px + iconsOffset.x), (int) (py + iconsOffset.y), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                        }
                    }
                }
            }
            else {
                final Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
                int bufferIndex = 0;
                for (int index = 0; index < dataSet.getEntryCount() * mAnimator.getPhaseX(); index++) {
                    final BarEntry entry = dataSet.getEntryForIndex(index);
                    final float[] vals = entry.getYVals();

                    float x = (buffer.buffer[bufferIndex] + buffer.buffer[bufferIndex + 2]) / 2f;
                    final int color = dataSet.getValueTextColor(index);

                    if (vals != null) {
                        // stacked entry: one label per stack value
                        float[] transformedValues = new float[vals.length * 2];
                        // Running totals give each stack segment's top: positive values accumulate
                        // upward from 0, and negative values downward from the entry's negative
                        // sum.
                        float negSum = -entry.getNegativeSum();
                        float posSum = 0;

                        for (int k = 0, idx = 0; k < transformedValues.length; k += 2, idx++) {
                            final float value = vals[idx];
                            float y;
                            // For example, values [3, 2] map to tops of 3 and 5. Each label sits
                            // at the cumulative top of its own segment, scaled by the Y animation
                            // phase.
                            if (value == 0.0f && (posSum == 0.0f || negSum == 0.0f)) {
                                y = value;
                            } else if (value >= 0.0f) {
                                posSum += value;
                                y = posSum;
                            } else {
                                y = negSum;
                                negSum -= value;
                            }
                            transformedValues[k + 1] = y * phaseY;
                        }
                        trans.pointValuesToPixel(transformedValues);

                        String valueText;

                        for (int k = 0; k < transformedValues.length; k += 2) {
                            final float val = vals[k / 2];
                            // Labels go below the point for negative segments, and for a zero
                            // segment when only positive values exist.
                            final boolean drawBelow = val == 0 && negSum == 0 && posSum > 0 || val < 0;
                            final float y = transformedValues[k + 1] + (drawBelow ? negativeY : positiveY);

                            if (!this.mViewPortHandler.isInBoundsRight(x)) break;

                            if (this.mViewPortHandler.isInBoundsY(y) && this.mViewPortHandler.isInBoundsLeft(x)) {
                                if (dataSet.isDrawValuesEnabled()) {
                                    valueText = formatter.getBarStackedLabel(val, entry);
                                    drawValue(canvas, valueText, x, y, color);
                                }

                                if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                                    final Drawable icon = entry.getIcon();

                                    Utils.drawImage(canvas, icon, (int) (x + iconsOffset.x), (int) (y + iconsOffset.y), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                                }
                            }
                        }
                    }
                    else {
                        if (!this.mViewPortHandler.isInBoundsRight(x)) break;

                        if (this.mViewPortHandler.isInBoundsY(buffer.buffer[bufferIndex + 1]) && this.mViewPortHandler.isInBoundsLeft(x)) {
                            String valueText;
                            if (dataSet.isDrawValuesEnabled()) {
                                valueText = formatter.getBarLabel(entry);
                                drawValue(canvas, valueText, x, buffer.buffer[bufferIndex + 1] + (entry.getY() >= 0 ? positiveY : negativeY), color);
                            }

                            if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                                final Drawable icon = entry.getIcon();

                                float py = (buffer.buffer[bufferIndex + 1] + (entry.getY() >= 0 ? positiveY : negativeY));
                                Utils.drawImage(canvas, icon, (int) (x + iconsOffset.x), (int) (py + iconsOffset.y), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());

                            }
                        }
                    }
                    // A stacked entry takes four buffer floats per stack value, so [3, 2] advances
                    // the index by 8 and keeps it aligned with the next entry's rectangle.
                    bufferIndex = vals == null ? bufferIndex + 4 : bufferIndex + 4 * vals.length;
                }
            }

            // Returns the copy taken from the pool at the start of this data set's pass, so each
            // data set borrows and releases exactly one instance.
            MPPointF.recycleInstance(iconsOffset);

        }
    }

    @Override
    protected void drawDataSet(Canvas canvas, IBarDataSet dataSet, int index) {


        final Transformer trans = this.mChart.getTransformer(dataSet.getAxisDependency());
        this.mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        this.mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        this.mShadowPaint.setColor(dataSet.getBarShadowColor());

        // The border is drawn only for a positive width. The stroke width converts dp to pixels.
        final boolean drawBorder = dataSet.getBarBorderWidth() > 0f;

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        // draw the bar shadow before the values
        if (this.mChart.isDrawBarShadowEnabled()) {
            this.mShadowPaint.setColor(dataSet.getBarShadowColor());

            final float barWidth = this.mChart.getBarData().getBarWidth();
            final float barWidthHalf = barWidth / 2.0f;
            final int entryCount = (int) (dataSet.getEntryCount() * phaseX);
            // Only bars revealed by the X animation phase get a shadow.
            for (int j = 0, count = (int) Math.ceil(Math.min(entryCount, dataSet.getEntryCount())); j < count; j++) {
                final float x = dataSet.getEntryForIndex(j).getX();
                this.roundRect.left = x - barWidthHalf;
                this.roundRect.right = x + barWidthHalf;

                // Only left and right are set before the transform. Top and bottom are then
                // overwritten with the full content height, so each shadow is a full-height column
                // behind its bar.
                trans.rectValueToPixel(this.roundRect);

                // A shadow still partly inside the left edge is kept. The first one starting past
                // the right edge ends the loop.
                if (!this.mViewPortHandler.isInBoundsLeft(this.roundRect.right))
                    continue;
                if (!this.mViewPortHandler.isInBoundsRight(this.roundRect.left))
                    break;

                this.roundRect.top = this.mViewPortHandler.contentTop();
                this.roundRect.bottom = this.mViewPortHandler.contentBottom();

                canvas.drawRoundRect(this.roundRect, cornerRadius, cornerRadius, this.mShadowPaint);
            }
        }

        // initialize the buffer
        final BarBuffer buffer = this.mBarBuffers[index];
        // The buffer must be refilled on every draw because the phases, inversion and bar width
        // can change between frames. It holds value-space rectangles until the transform below.
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(this.mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(this.mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);

        // buffer.buffer is read as screen rectangles below only after trans.pointValuesToPixel has run on it.
        trans.pointValuesToPixel(buffer.buffer);

        // With one color, the paint is set once. Otherwise it is recolored per bar using the entry
        // index j / 4.
        final boolean isSingleColor = dataSet.getColors().size() == 1;
        if (isSingleColor) {
            this.mRenderPaint.setColor(dataSet.getColor());
        }
        for (int j = 0; j < buffer.size(); j += 4) {

            // Bars wholly to the left are skipped. The first bar starting past the right edge
            // stops drawing, since bars are ordered left to right.
            if (!this.mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                continue;
            if (!this.mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                break;
            if (!isSingleColor) {
                // Set the color for the currently drawn value.
                this.mRenderPaint.setColor(dataSet.getColor(j / 4));
            }
            // The gradient runs vertically from the bar's bottom (start color) to its top (end
            // color) at a fixed x. When per-bar gradients also exist, the next block replaces this
            // shader.
            if (dataSet.getGradientColor() != null) {
                GradientColor gradientColor = dataSet.getGradientColor();
                this.mRenderPaint.setShader(
                        new LinearGradient(buffer.buffer[j], buffer.buffer[j+3], buffer.buffer[j], buffer.buffer[j+1], gradientColor.getStartColor(),
                                gradientColor.getEndColor(),
                                Shader.TileMode.MIRROR));
            }

            // The shader stays on mRenderPaint for later bars and later draws until it is
            // replaced.
            if (dataSet.getGradientColors() != null) {
                this.mRenderPaint.setShader(
                        new LinearGradient(buffer.buffer[j], buffer.buffer[j+3], buffer.buffer[j], buffer.buffer[j+1],
                                dataSet.getGradientColor(j / 4).getStartColor(),
                                dataSet.getGradientColor(j / 4).getEndColor(),
                                Shader.TileMode.MIRROR));
            }
            @SuppressLint("DrawAllocation")
            RectF rect = new RectF(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3]);
            // Only the top corners are rounded, so bars sit flat on the axis. The radius is
            // clamped inside buildRoundedPath for narrow or short bars.
            canvas.drawPath(buildRoundedPath(rect, cornerRadius, cornerRadius, true, true, false, false), this.mRenderPaint);
            // The border reuses the same rounded outline, so it traces the filled shape exactly.
            if (drawBorder) {
                @SuppressLint("DrawAllocation")
                RectF borderRect = new RectF(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3]);
                canvas.drawPath(buildRoundedPath(borderRect, cornerRadius, cornerRadius, true, true, false, false), this.mBarBorderPaint);
            }


        }
    }
}
