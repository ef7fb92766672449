/*
 * Holds four TextView references for a status layout, named by position. SyncStatusBinding fills
 * them from mapped views, and the constructor stores them after ViewDataBinding records the
 * component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatusLabelsBinding extends ViewDataBinding {

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    protected StatusLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelOne, TextView labelTwo,
                                  TextView labelThree, TextView labelFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }
}
