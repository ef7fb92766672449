/*
 * Gives typed access to the seven views of a numbered header: icon, header view, title, subtitle,
 * detail, footer and container. The constructor passes the root and the observed-field count to
 * ViewDataBinding, then stores each view. There are no bound variables and no rebinding logic in
 * this type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.view.legacy.ui.views.NumberedHeaderView;

public abstract class NumberedHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final NumberedHeaderView header;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView detail;
    @NonNull
    public final TextView footer;
    @NonNull
    public final ConstraintLayout container;

    /**
     * Every view argument is annotated non-null, so whatever builds this binding is expected to
     * supply all seven views. The three TextViews after header share one type, so their order
     * matters.
     */
    protected NumberedHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull
            AppCompatImageView icon
            , @NonNull
            NumberedHeaderView header
            , @NonNull
            TextView title
            , @NonNull
            TextView subtitle
            , @NonNull
            TextView detail
            , @NonNull
            TextView footer
            , @NonNull
            ConstraintLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.footer = footer;
        this.container = container;
    }

}
