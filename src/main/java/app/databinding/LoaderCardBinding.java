/*
 * Holds direct references to the twelve views of a loading card, so callers can reach them without
 * looking them up by id. The constructor first passes the root and the observed-field count to
 * ViewDataBinding, then stores each view it is given. Fields marked @Nullable may be null, so
 * callers must check them before use. The @NonNull ones are declared never null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public abstract class LoaderCardBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;
    @NonNull
    public final CardView card;
    @Nullable
    public final ImageView icon;
    @NonNull
    public final LoaderAnimationView loader;
    @Nullable
    public final TextView title;
    @NonNull
    public final Barrier barrier;
    @Nullable
    public final TextView message;
    @Nullable
    public final Button button;
    @NonNull
    public final View divider;
    @Nullable
    public final TextView caption;
    @NonNull
    public final LinearLayout actions;
    @Nullable
    public final TextView footer;

    /**
     * localFieldCount is the number of observable fields the binding registers, and
     * ViewDataBinding sizes its per-field listener storage from it. The view arguments are stored
     * one to one in declaration order. Swapping two arguments of the same type, such as the
     * TextViews, would still compile but would point the fields at the wrong views.
     */
    protected LoaderCardBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull
            Guideline guideline
            , @NonNull
            CardView card
            , @Nullable
            ImageView icon
            , @NonNull
            LoaderAnimationView loader
            , @Nullable
            TextView title
            , @NonNull
            Barrier barrier
            , @Nullable
            TextView message
            , @Nullable
            Button button
            , @NonNull
            View divider
            , @Nullable
            TextView caption
            , @NonNull
            LinearLayout actions
            , @Nullable
            TextView footer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.card = card;
        this.icon = icon;
        this.loader = loader;
        this.title = title;
        this.barrier = barrier;
        this.message = message;
        this.button = button;
        this.divider = divider;
        this.caption = caption;
        this.actions = actions;
        this.footer = footer;
    }

}
