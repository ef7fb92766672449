/*
 * Abstract binding for a grid of statistics: first to third icon, label and value, plus fourth and
 * fifth icons with no text fields beside them. A subclass constructor sets all eleven views once
 * as final public fields, which callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class StatsGridBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView firstIcon;
    public final TextView firstLabel;
    public final ImageView secondIcon;
    public final TextView secondLabel;
    public final ImageView thirdIcon;
    public final TextView thirdLabel;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    public final TextView firstValue;
    public final TextView secondValue;
    public final TextView thirdValue;

    /**
     * Parameters interleave the first three icons and labels, then the fourth and fifth icons,
     * then the three values, so a subclass must pass its slots in exactly this order.
     */
    protected StatsGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView firstIcon, TextView firstLabel, ImageView secondIcon, TextView secondLabel,
            ImageView thirdIcon, TextView thirdLabel, ImageView fourthIcon, ImageView fifthIcon,
            TextView firstValue, TextView secondValue, TextView thirdValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.firstLabel = firstLabel;
        this.secondIcon = secondIcon;
        this.secondLabel = secondLabel;
        this.thirdIcon = thirdIcon;
        this.thirdLabel = thirdLabel;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }
}
