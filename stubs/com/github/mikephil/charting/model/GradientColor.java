// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry here):
// start and end colour of a bar gradient.
package com.github.mikephil.charting.model;

public class GradientColor {
    private int startColor;
    private int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }

}
