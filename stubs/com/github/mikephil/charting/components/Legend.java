// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry here):
// the legend settings of a chart (this stand-in does not draw a legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public Legend() {
        super();
        mTextSize = 10f;
        mXOffset = 5f;
        mYOffset = 3f;
    }
}
