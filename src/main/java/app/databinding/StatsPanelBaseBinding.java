/*
 * Holds the views of a stats panel: three row containers, three label texts, three icons and three
 * value texts, plus the root ConstraintLayout, each assigned once from a concrete binding's
 * constructor.
 */
package app.databinding;

import android.view.View;

public abstract class StatsPanelBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Declared first but passed as the last constructor argument.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat statsRowOne;
    public final androidx.appcompat.widget.LinearLayoutCompat statsRowTwo;
    public final androidx.appcompat.widget.LinearLayoutCompat statsRowThree;
    public final android.widget.TextView labelOne;
    public final android.widget.TextView labelTwo;
    public final android.widget.TextView labelThree;
    public final android.widget.ImageView iconOne;
    public final android.widget.ImageView iconTwo;
    public final android.widget.ImageView iconThree;
    public final android.widget.TextView valueOne;
    public final android.widget.TextView valueTwo;
    public final android.widget.TextView valueThree;

    /**
     * Parameters run rows, labels, icons, values and then the root, so a subclass passing views
     * positionally must follow this order, not the field order; swapping two views of the same
     * type still compiles but stores the wrong view.
     */
    protected StatsPanelBaseBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.LinearLayoutCompat statsRowOne
            , androidx.appcompat.widget.LinearLayoutCompat statsRowTwo, androidx.appcompat.widget.LinearLayoutCompat statsRowThree, android.widget.TextView labelOne
            , android.widget.TextView labelTwo, android.widget.TextView labelThree, android.widget.ImageView iconOne
            , android.widget.ImageView iconTwo, android.widget.ImageView iconThree, android.widget.TextView valueOne
            , android.widget.TextView valueTwo, android.widget.TextView valueThree, androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        // localFieldCount goes to ViewDataBinding and fixes how many observables a subclass can
        // register.
        super(bindingComponent, root, localFieldCount
        );
        this.statsRowOne = statsRowOne;
        this.statsRowTwo = statsRowTwo;
        this.statsRowThree = statsRowThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.rootLayout = rootLayout;
    }
}
