/*
 * Declares typed, non-null references to thirteen views of a scrolling details layout, which
 * concrete subclasses fill. It has no variables, no inflate methods and no binding logic, so
 * callers set every value on the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public abstract class DetailsScrollBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout actionsLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout detailsLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Subclasses must pass the thirteen views in this exact parameter order, which starts with
     * headerImage and does not match the field declaration order. Swapping two views of the same
     * type still compiles but leaves the fields pointing at the wrong views.
     */
    protected DetailsScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView headerImage, ConstraintLayout contentLayout, ConstraintLayout footerLayout,
        Button actionButton, ImageView statusIcon, CardView cardView, TextView titleText,
        ConstraintLayout detailsLayout, TextView subtitleText, TextView captionText,
        ConstraintLayout actionsLayout, ImageView closeIcon, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
        this.statusIcon = statusIcon;
        this.cardView = cardView;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.actionsLayout = actionsLayout;
        this.closeIcon = closeIcon;
        this.scrollView = scrollView;
    }
}
