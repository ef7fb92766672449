/*
 * Holds the five views of a button row: title, subtitle and footer texts, an action button and the
 * root layout, each assigned once in the constructor from views a concrete binding has already
 * located.
 */
package app.databinding;

import android.view.View;

public abstract class ButtonRowBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.Button actionButton;
    public final android.widget.TextView footerText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Arguments arrive in the order title, subtitle, button, footer, root, so a subclass must pass
     * them positionally in that order.
     */
    protected ButtonRowBaseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleText
            , android.widget.TextView subtitleText, android.widget.Button actionButton, android.widget.TextView footerText
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount
        );
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.footerText = footerText;
        this.rootLayout = rootLayout;
    }
}
