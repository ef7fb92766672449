/*
 * Declares the views of a searchable list, namely a label, a search field, a RecyclerView and an
 * empty-state text, together with one bindable TripItem variable. Concrete subclasses implement
 * setItem and decide how the item reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchableListBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected com.oblazo.zenefleet.view.trips.TripItem mItem;

    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView label;
    @NonNull
    public final EditText searchField;

    protected SearchableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView emptyText, RecyclerView list, EditText searchField,
        TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.list = list;
        this.searchField = searchField;
        this.label = label;
    }

    /**
     * Accepts null; what a null item does to the views depends on the implementing subclass.
     */
    public abstract void setItem(@Nullable com.oblazo.zenefleet.view.trips.TripItem Item);
}
