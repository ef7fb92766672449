package com.oblazo.zenefleet.view.dashboard;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.oblazo.zenefleet.model.PillarScoreGraphItem;

import z8.g_2;

/**
 * Strokes the data set as a smooth cubic path with a vertical gradient whose middle colour band
 * sits around the offset value.
 */
public class PillarScoreRenderer extends g_2 {

    private final int[] gradientColors;
    private boolean flipped;
    private float offset;

    public PillarScoreRenderer(u8.d_2 dataProvider, o8.a_2 animator,
                               a9.j_2 viewPortHandler, int[] gradientColors) {
        super(dataProvider, animator, viewPortHandler);
        this.gradientColors = gradientColors;
    }

    @Override
    protected void r(v8.e_2 dataSet) {
        float axisMax = ((com.github.mikephil.charting.charts.e_2) i).getAxisRight().p();
        float axisRange = axisMax - ((com.github.mikephil.charting.charts.e_2) i).getAxisRight().q();
        float halfFraction = dataSet.g() / a_5.g() / 2.0f;
        // Stops are fractions of the gradient's height, from a_5.o().top to a_5.o().bottom.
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
        float phaseY = b.d();
        a9.g_2 trans = i.e(dataSet.d0());

        g.a(i, dataSet);

        n.reset();

        if (g.c >= 1) {
            r8.j_2 currentEntry = dataSet.C(g.a);
            r8.j_2 prevEntry = currentEntry;
            // Walks entries g.a + 1 through g.a + g.c, with currentEntry starting at g.a.
            for (int j = g.a + 1; j <= g.c + g.a; j++) {
                // For PillarScoreGraphItem entries, those below their minimum mileage are skipped.
                // Nothing is drawn until the first entry that qualifies, and after that each curve
                // joins the last qualifying point straight to the next qualifying one.
                if (currentEntry.a() instanceof PillarScoreGraphItem) {
                    // the line starts at the first entry that reaches the minimum mileage
                    if (!startPointFound && currentEntry.a() instanceof PillarScoreGraphItem) {
                        PillarScoreGraphItem item = (PillarScoreGraphItem) currentEntry.a();
                        if (item.getBusinessMileage() >= item.getMinMileage()) {
                            n.moveTo(currentEntry.h(), currentEntry.e() * phaseY);
                            startPointFound = true;
                        } else {
                            prevEntry = dataSet.C(j);
                        }
                    }
                    currentEntry = dataSet.C(j);
                    if (startPointFound && currentEntry.a() instanceof PillarScoreGraphItem) {
                        PillarScoreGraphItem item = (PillarScoreGraphItem) currentEntry.a();
                        if (item.getBusinessMileage() >= item.getMinMileage()) {
                            // Both control points share the midpoint x, which gives a horizontal
                            // tangent at each end. Example: x 2 to 6 gives cpx 4. Every y is
                            // scaled by phaseY.
                            float cpx = (prevEntry.h()) + (currentEntry.h() - prevEntry.h()) / 2.0f;
                            n.cubicTo(cpx, prevEntry.e() * phaseY,
                                    cpx, currentEntry.e() * phaseY,
                                    currentEntry.h(), currentEntry.e() * phaseY);
                            prevEntry = currentEntry;
                        }
                    }
                } else {
                    // Entries of any other type are always joined to the next entry.
                    r8.j_2 nextEntry = dataSet.C(j);
                    float cpx = (currentEntry.h()) + (nextEntry.h() - currentEntry.h()) / 2.0f;
                    n.cubicTo(cpx, currentEntry.e() * phaseY,
                            cpx, nextEntry.e() * phaseY,
                            nextEntry.h(), nextEntry.e() * phaseY);
                    prevEntry = currentEntry;
                    currentEntry = nextEntry;
                }
            }
        }

        if (dataSet.E()) {
            o.reset();
            o.addPath(n);
            p(l, dataSet, o, trans, g);
        }

        // draw bezier lines
        c.setShader(new LinearGradient(0, a_5.o().top, 0, a_5.o().bottom, colors, positions, Shader.TileMode.CLAMP));
        c.setStyle(Paint.Style.STROKE);

        trans.f(n);

        l.drawPath(n, c);
        // The shader and path effect are cleared so later drawing with c does not inherit them.
        c.setShader(null);
        c.setPathEffect(null);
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
