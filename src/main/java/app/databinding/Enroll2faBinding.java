/*
 * Holds typed references to the eight views of the view_enroll_2fa layout, including a numbered
 * header, a loader animation, a message text and two buttons. Static inflate methods build the
 * binding: the three-argument form supplies the default binding component to the four-argument
 * form. That form inflates the layout through the data binding base class and casts the result.
 * The class declares no bindable variables, so callers drive these views through the public
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.legacy.ui.views.NumberedHeaderView;
import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public abstract class Enroll2faBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final View divider;
    @NonNull
    public final NumberedHeaderView header;
    @NonNull
    public final LoaderAnimationView loader;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;

    /**
     * Subclasses pass the views in this order, buttons first and messageText last. The field
     * declaration order differs, so each argument position must be kept as declared here.
     */
    protected Enroll2faBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button primaryButton, Button secondaryButton, FrameLayout container,
        NumberedHeaderView header, Group contentGroup, View divider,
        LoaderAnimationView loader, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.header = header;
        this.contentGroup = contentGroup;
        this.divider = divider;
        this.loader = loader;
        this.messageText = messageText;
    }

    @NonNull
    public static Enroll2faBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Enroll2faBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A null root is accepted; attachToRoot true adds the inflated hierarchy to root, as with
        // LayoutInflater.
        return (Enroll2faBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_enroll_2fa, root, attachToRoot, bindingComponent);
    }
}
