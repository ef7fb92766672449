/*
 * Abstract base holding a title, a subtitle and an action button, plus a trophy view model field
 * that subclasses read when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.TrophyViewModel;

public abstract class TitleActionBinding extends ViewDataBinding {
    public final ImageButton actionButton;
    public final TextView subtitle;
    public final TextView title;
    /**
     * May be null; the subclass shown then sets empty texts and passes null to the icon binder.
     */
    protected TrophyViewModel viewModel;

    protected TitleActionBinding(Object obj, View view, int localFieldCount, TextView title, ImageButton actionButton, TextView subtitle) {
        super(obj, view, localFieldCount);
        this.title = title;
        this.actionButton = actionButton;
        this.subtitle = subtitle;
    }
}
