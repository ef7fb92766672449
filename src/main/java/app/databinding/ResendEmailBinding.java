/*
 * Declares a binding for a resend-email form: title, message, hint and resend texts, an email
 * input, a send button, and the scroll and constraint containers around them. It declares no
 * binding variables of its own; the constructor takes the already cast views and keeps them for
 * callers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ResendEmailBinding extends ViewDataBinding {

    public final TextView titleView;
    public final AppCompatEditText emailInput;
    public final TextView messageView;
    public final TextView resendView;
    public final Button sendButton;
    public final ScrollView scrollContainer;
    public final TextView hintView;
    public final ConstraintLayout containerLayout;

    protected ResendEmailBinding(Object bindingComponent, View root,
                                 int localFieldCount
            , TextView titleView
            , AppCompatEditText emailInput
            , TextView messageView
            , TextView resendView
            , Button sendButton
            , ScrollView scrollContainer
            , TextView hintView
            , ConstraintLayout containerLayout
    ) {
        // Each view is stored once in a final field, so these references cannot be swapped after
        // construction.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.emailInput = emailInput;
        this.messageView = messageView;
        this.resendView = resendView;
        this.sendButton = sendButton;
        this.scrollContainer = scrollContainer;
        this.hintView = hintView;
        this.containerLayout = containerLayout;
    }
}
