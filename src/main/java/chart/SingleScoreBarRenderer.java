package chart;

import a9.e_2;
import a9.i_2;
import a9.j_2;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.SingleScoreChartView;

import java.util.List;

import r8.c_2;

import s8.f_2;

/**
 * Bar renderer that draws bars with rounded top corners and places value labels by comparing bar
 * height with the axis range.
 */
public class SingleScoreBarRenderer extends z8.b_2 {

    private RectF roundRect = new RectF();

    /**
     * Raw pixels, not converted from dp. The same value is used for the shadow and bar corners.
     */
    private int cornerRadius = 12;

    public SingleScoreBarRenderer(u8.a_2 chartDataProvider, o8.a_2 animator, j_2 viewPortHandler) {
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
        // Radii are clamped to 0..half the side. For example, 12 on a 16px-wide bar becomes 8, so
        // the two top corners meet in the middle.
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

        // The path starts on the right edge just below the top corner and runs counter-clockwise.
        // Each corner uses one radius in each direction, so the straight runs are
        // widthMinusCorners and heightMinusCorners and the path closes where it began.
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
    public void e(Canvas canvas) {

        if (!g(h)) return;

        final List<v8.a_2> dataSets = h.getBarData().i();
        final float valueInset = i_2.e(4.5F);
        final boolean drawValueAboveBar = h.b();

        for (int appDataSetIndex = 0; appDataSetIndex < h.getBarData().h(); appDataSetIndex++) {
            final v8.a_2 dataSet = dataSets.get(appDataSetIndex);

            // Used below as pixels per unit of value (valueHeight = value * sectionHeight), taken
            // as the gap between the results for 0 and 1.
            final float sectionHeight = (float) (h.e(dataSet.d0()).b(0.0F, 0.0F).d - h.e(dataSet.d0()).b(0.0F, 1.0F).d);

            if (!i(dataSet)) continue;

            a(dataSet);

            final boolean inverted = h.d(dataSet.d0());

            // calculate the correct offset depending on the draw position of the value
            final float valueOffsetPlus = i_2.a(this.f, "8");
            // Above the bar the label is raised by the inset. Inside the bar it is lowered by the
            // text height plus the inset. The inverted case mirrors both.
            float positiveY = drawValueAboveBar ? -valueInset : valueOffsetPlus + valueInset;
            float negativeY = drawValueAboveBar ? valueOffsetPlus + valueInset : -valueInset;

            if (inverted) {
                positiveY = -positiveY - valueOffsetPlus;
                negativeY = -negativeY - valueOffsetPlus;
            }

            final p8.a_2 buffer = j[appDataSetIndex];
            final float phaseY = b.d();
            final f_2 formatter = dataSet.A();
            final e_2 iconsOffset = e_2.d(dataSet.f0());
            iconsOffset.c = i_2.e(iconsOffset.c);
            iconsOffset.d = i_2.e(iconsOffset.d);

            if (!dataSet.X()) {
                // Four floats per bar, read as left, top, right, bottom, so j / 4 is the entry
                // index. x is the bar's horizontal center.
                for (int j = 0; j < buffer.b.length * b.c(); j += 4) {
                    float x = (buffer.b[j] + buffer.b[j + 2]) / 2f;

                    if (!this.a_5.A(x)) break;

                    if (this.a_5.D(buffer.b[j + 1]) && this.a_5.z(x)) {
                        final c_2 entry = dataSet.C(j / 4);
                        final float value = entry.e();
                        // A negative value throws and aborts the whole draw pass.
                        if (value < 0) {
                            throw new IllegalArgumentException("Entry value must be >= 0");
                        }

                        // Worked example: range 400px and textHeight 10px give thresholds of 40
                        // and 100. A 30px bar gets its label 4dp above the top in #D15A42. A 60px
                        // bar gets it about mid-bar. A 150px bar gets it textHeight below the top.
                        float textHeight = valueOffsetPlus * 2;
                        // This cast requires the chart to be a SingleScoreChartView.
                        float range = (((SingleScoreChartView) h).getAxisLeft().I * sectionHeight);
                        float calculatedTextHeight = Math.max(range * 0.1f, textHeight);
                        float calculatepercentage = Math.max(range * 0.25f, textHeight);
                        float fiveDP = i_2.e(4f);
                        if (dataSet.Y()) {
                            double posY;
                            double valueDouble = h.e(dataSet.d0()).b(0.0F, value).d;

                            float valueHeight = value * sectionHeight;
                            int textColor = dataSet.M(j / 4);

                            // small bars get their label above the bar in a highlight color
                            if (valueHeight <= calculatedTextHeight && valueHeight < calculatepercentage) {
                                posY = valueDouble - fiveDP;
                                textColor = Color.parseColor("#D15A42");
                            } else {
                                if (valueHeight < calculatepercentage) {
                                    posY = valueDouble + ((valueHeight + valueOffsetPlus) / 2);
                                } else {
                                    posY = valueDouble + textHeight;
                                }

                            }
                            String valueText = formatter.b(entry);

                            k(canvas, valueText, x, (float) posY, textColor);
                        }

                        if (entry.c() != null && dataSet.l()) {
                            Drawable icon = entry.c();

                            float px = x;
                            float py = value >= 0 ? (buffer.b[j + 1] + positiveY) : (buffer.b[j + 3] + negativeY);

                            i_2.f(canvas, icon, (int) (px + iconsOffset.c), (int) (py + iconsOffset.d), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                        }
                    }
                }
            }
            else {
                final a9.g_2 trans = h.e(dataSet.d0());
                int bufferIndex = 0;
                // Stacked path: the buffer holds one four-float block per stack value, so
                // bufferIndex advances by 4 times the stack size, as set at the end of the loop.
                for (int index = 0; index < dataSet.e0() * b.c(); index++) {
                    final c_2 entry = dataSet.C(index);
                    final float[] vals = entry.m();

                    float x = (buffer.b[bufferIndex] + buffer.b[bufferIndex + 2]) / 2f;
                    final int color = dataSet.M(index);

                    if (vals != null) {
                        // stacked entry: one label per stack value
                        float[] transformedValues = new float[vals.length * 2];
                        float negSum = -entry.j();
                        float posSum = 0;

                        for (int k = 0, idx = 0; k < transformedValues.length; k += 2, idx++) {
                            final float value = vals[idx];
                            float y;
                            // Positive values accumulate upward from 0. A zero stays at 0 while
                            // either running sum is still 0.
                            if (value == 0.0f && (posSum == 0.0f || negSum == 0.0f)) {
                                y = value;
                            } else if (value >= 0.0f) {
                                posSum += value;
                                y = posSum;
                            } else {
                                y = negSum;
                                negSum -= value;
                            }
                            // Only the odd (y) slots are filled. The even slots stay 0 and are
                            // never read, because x comes from the buffer.
                            transformedValues[k + 1] = y * phaseY;
                        }
                        trans.h(transformedValues);

                        String valueText;

                        for (int k = 0; k < transformedValues.length; k += 2) {
                            final float val = vals[k / 2];
                            final boolean drawBelow = val == 0 && negSum == 0 && posSum > 0 || val < 0;
                            final float y = transformedValues[k + 1] + (drawBelow ? negativeY : positiveY);

                            if (!this.a_5.A(x)) break;

                            if (this.a_5.D(y) && this.a_5.z(x)) {
                                if (dataSet.Y()) {
                                    valueText = formatter.c(val, entry);
                                    k(canvas, valueText, x, y, color);
                                }

                                if (entry.c() != null && dataSet.l()) {
                                    final Drawable icon = entry.c();

                                    i_2.f(canvas, icon, (int) (x + iconsOffset.c), (int) (y + iconsOffset.d), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                                }
                            }
                        }
                    }
                    else {
                        if (!this.a_5.A(x)) break;

                        if (this.a_5.D(buffer.b[bufferIndex + 1]) && this.a_5.z(x)) {
                            String valueText;
                            if (dataSet.Y()) {
                                valueText = formatter.b(entry);
                                k(canvas, valueText, x, buffer.b[bufferIndex + 1] + (entry.e() >= 0 ? positiveY : negativeY), color);
                            }

                            if (entry.c() != null && dataSet.l()) {
                                final Drawable icon = entry.c();

                                float py = (buffer.b[bufferIndex + 1] + (entry.e() >= 0 ? positiveY : negativeY));
                                i_2.f(canvas, icon, (int) (x + iconsOffset.c), (int) (py + iconsOffset.d), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());

                            }
                        }
                    }
                    bufferIndex = vals == null ? bufferIndex + 4 : bufferIndex + 4 * vals.length;
                }
            }

            e_2.f(iconsOffset);

        }
    }

    @Override
    protected void j(Canvas canvas, v8.a_2 dataSet, int index) {


        final a9.g_2 trans = this.h.e(dataSet.d0());
        this.l.setColor(dataSet.h());
        this.l.setStrokeWidth(i_2.e(dataSet.p()));

        this.k.setColor(dataSet.K());

        final boolean drawBorder = dataSet.p() > 0f;

        float phaseX = b.c();
        float phaseY = b.d();

        // draw the bar shadow before the values
        if (this.h.a()) {
            this.k.setColor(dataSet.K());

            final float barWidth = this.h.getBarData().x();
            final float barWidthHalf = barWidth / 2.0f;
            final int entryCount = (int) (dataSet.e0() * phaseX);
            // Limits the loop to the data set's entry count, whatever phaseX is.
            for (int j = 0, count = (int) Math.ceil(Math.min(entryCount, dataSet.e0())); j < count; j++) {
                final float x = dataSet.C(j).h();
                this.roundRect.left = x - barWidthHalf;
                this.roundRect.right = x + barWidthHalf;

                trans.m(this.roundRect);

                if (!this.a_5.z(this.roundRect.right))
                    continue;
                if (!this.a_5.A(this.roundRect.left))
                    break;

                this.roundRect.top = this.a_5.j();
                this.roundRect.bottom = this.a_5.f();

                canvas.drawRoundRect(this.i, cornerRadius, cornerRadius, this.k);
            }
        }

        // initialize the buffer
        final p8.b_2 buffer = this.j[index];
        buffer.b(phaseX, phaseY);
        buffer.g(index);
        buffer.h(this.h.d(dataSet.d0()));
        buffer.f(this.h.getBarData().x());
        buffer.e(dataSet);

        // buffer.b is read as screen rectangles below only after trans.h has run on it.
        trans.h(buffer.b);

        final boolean isSingleColor = dataSet.P().size() == 1;
        // With a single color the paint is set once, outside the loop.
        if (isSingleColor) {
            this.c.setColor(dataSet.g0());
        }
        for (int j = 0; j < buffer.c(); j += 4) {

            if (!this.a_5.z(buffer.b[j + 2]))
                continue;
            // This uses break, not continue, so the first bar failing the check ends the loop.
            // Bars must therefore be ordered by x.
            if (!this.a_5.A(buffer.b[j]))
                break;
            if (!isSingleColor) {
                // Set the color for the currently drawn value.
                this.c.setColor(dataSet.I(j / 4));
            }
            // Both gradients run vertically from bar bottom (j+3) to top (j+1). If both are set,
            // the per-entry gradient below wins because it is applied last.
            if (dataSet.v() != null) {
                y8.a_2 gradientColor = dataSet.v();
                this.c.setShader(
                        new LinearGradient(buffer.b[j], buffer.b[j+3], buffer.b[j], buffer.b[j+1], gradientColor.b(),
                                gradientColor.a(),
                                Shader.TileMode.MIRROR));
            }

            if (dataSet.V() != null) {
                this.c.setShader(
                        new LinearGradient(buffer.b[j], buffer.b[j+3], buffer.b[j], buffer.b[j+1],
                                dataSet.l0(j / 4).b(),
                                dataSet.l0(j / 4).a(),
                                Shader.TileMode.MIRROR));
            }
            @SuppressLint("DrawAllocation")
            RectF rect = new RectF(buffer.b[j], buffer.b[j + 1], buffer.b[j + 2], buffer.b[j + 3]);
            // Only the top corners are rounded, so the bar's bottom stays square on the axis. The
            // border follows the same path.
            canvas.drawPath(buildRoundedPath(rect, cornerRadius, cornerRadius, true, true, false, false), this.c);
            if (drawBorder) {
                @SuppressLint("DrawAllocation")
                RectF rect2 = new RectF(buffer.b[j], buffer.b[j + 1], buffer.b[j + 2], buffer.b[j + 3]);
                canvas.drawPath(buildRoundedPath(rect2, cornerRadius, cornerRadius, true, true, false, false), this.l);
            }


        }
    }
}
