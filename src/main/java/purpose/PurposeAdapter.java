/*
 * Builds one grid item per pair of purpose text and value, all with the same trip icon, and keeps
 * at most one of them selected. A choice comes either from a tap on a bound row or from
 * setSelectedPurpose. Both paths go through select, which sets every item's selected and dimmed
 * flags and then calls the listener. The adapter itself issues no notify call when a choice
 * changes.
 */
package purpose;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.TripPurpose;

import java.util.ArrayList;
import java.util.List;

import app.databinding.PurposeGridItemBinding;

/**
 * Grid of the trip purposes (R.array.trip_purpose_texts / trip_purpose_values). One purpose at a
 * time can be chosen; tapping one chooses it and tells the selection listener.
 */
public class PurposeAdapter extends RecyclerView.Adapter<PurposeAdapter.PurposeViewHolder> {

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    private final List<PurposeItem> items = new ArrayList<>();
    private OnSelectionChangedListener selectionListener;

    public PurposeAdapter(Context context) {
        Resources res = context.getResources();
        String[] texts = res.getStringArray(R.array.trip_purpose_texts);
        String[] values = res.getStringArray(R.array.trip_purpose_values);
        Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_mileagereport_trips);
        // Pairs texts and values by index and stops at the shorter array, so extra entries in
        // either are dropped. For example, 5 texts and 4 values give 4 items.
        for (int ii = 0; ii < Math.min(texts.length, values.length); ++ii) {
            items.add(new PurposeItem(values[ii], texts[ii], icon));
        }
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        selectionListener = listener;
    }

    /** The chosen purpose, or null when none is chosen. */
    public PurposeItem getSelectedItem() {
        // Returns the first selected item. Because select clears all the others, there is at most
        // one.
        for (PurposeItem item : items) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    /** Chooses the item of the purpose's type; a null purpose or unknown type clears the choice. */
    public void setSelectedPurpose(TripPurpose purpose) {
        String type = purpose != null ? purpose.getType() : null;
        PurposeItem chosen = null;
        // Scans every item without stopping, so if two values equal the type, the last one wins. A
        // null type matches nothing, and select(null) then clears the choice.
        for (PurposeItem item : items) {
            if (type != null && TextUtils.equals(type, item.getType())) {
                chosen = item;
            }
        }
        select(chosen);
    }

    /**
     * With chosen null, every item ends unselected and undimmed. With a chosen item, every item is
     * dimmed, the chosen one included, and only that one is selected. The listener is called even
     * when the choice is the same as before.
     */
    private void select(PurposeItem chosen) {
        for (PurposeItem item : items) {
            item.setSelected(item == chosen);
            item.setDimmed(chosen != null);
        }
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    @NonNull
    @Override
    public PurposeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PurposeViewHolder(PurposeGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PurposeViewHolder holder, int position) {
        PurposeItem item = items.get(position);
        holder.binding.setPurpose(item);
        // Set again on every bind, so a recycled holder selects the item it was last bound to, not
        // the one it first showed.
        holder.binding.getRoot().setOnClickListener(v -> select(item));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PurposeViewHolder extends RecyclerView.ViewHolder {
        final PurposeGridItemBinding binding;

        PurposeViewHolder(PurposeGridItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
