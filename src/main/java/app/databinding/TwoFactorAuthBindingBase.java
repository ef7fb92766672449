/*
 * Holds seven views of one layout as public final fields, so callers reach them directly. A
 * subclass locates the views and passes them in through the constructor, which hands the binding
 * component, root and field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView;

/**
 * Adds no variables or binding logic of its own. executeBindings, invalidateAll and the other
 * ViewDataBinding hooks stay abstract here and are supplied by the subclass.
 */
public abstract class TwoFactorAuthBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout add2faLayout;
    @NonNull
    public final Button btnRemove2fa;
    @NonNull
    public final CardView enrolled2faLayout;
    @NonNull
    public final TextView obscuredPhoneNumber;
    @NonNull
    public final SettingsRowView profileDetails;
    @NonNull
    public final ImageView rowImg;
    @NonNull
    public final TextView title;

    /**
     * localFieldCount goes straight to ViewDataBinding as the count of observed local fields. The
     * views are stored in the order given, and each field is marked non-null.
     */
    protected TwoFactorAuthBindingBase(Object obj, View view, int localFieldCount, LinearLayout add2faLayout, Button btnRemove2fa, CardView enrolled2faLayout, TextView obscuredPhoneNumber, SettingsRowView profileDetails, ImageView rowImg, TextView title) {
        // The superclass is set up before the fields are assigned. Because the fields are final,
        // each view reference stays fixed for the life of the binding.
        super(obj, view, localFieldCount);
        this.add2faLayout = add2faLayout;
        this.btnRemove2fa = btnRemove2fa;
        this.enrolled2faLayout = enrolled2faLayout;
        this.obscuredPhoneNumber = obscuredPhoneNumber;
        this.profileDetails = profileDetails;
        this.rowImg = rowImg;
        this.title = title;
    }
}
