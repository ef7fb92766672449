/*
 * Shows the transport choices in a RecyclerView, where each row pairs a label, an icon and a type
 * code kept at the same index in three parallel collections. updateTransports fills those
 * collections with either the two-entry driver set or the nine-entry non-driver set and records
 * the selected type. Binding marks as checked the row whose type matches that selection. A tap on
 * another row moves the selection, reports the new type to the listener and redraws all rows.
 */
package com.oblazo.zenefleet.view.trips;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblazo.zenefleet.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AbstractTransportTypeBinding;

public class TransportTypeAdapter extends RecyclerView.Adapter<TransportTypeAdapter.TransportViewHolder> {
    private Resources resources;
    private int[] icons;
    private String[] texts;
    /**
     * Type codes parallel to icons and texts by index; this list is empty until updateTransports
     * runs.
     */
    private List<String> types;
    private Boolean isDriver;
    private TransportTypeAdapter.TransportSelectionListener listener;
    /**
     * Type code of the checked row; rows compare against it with equals, so a value absent from
     * types leaves no row checked.
     */
    private String selectedType;

    public TransportTypeAdapter(Context mContext, TransportSelectionListener listener) {
        this.resources =mContext.getResources();
        this.types = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Returns -1 when nothing is selected or when the selected code is not in the current list,
     * for example MOTORBIKE in non-driver mode; selecting BUS in non-driver mode gives 2.
     */
    public int getSelectedPosition() {
        return selectedType != null ? types.indexOf(selectedType) : -1;
    }

    @Override
    public void onBindViewHolder(@NonNull TransportViewHolder holder, int position) {
        // The label comes from the string resource array at the same index, so that array needs at
        // least as many entries as icons.
        String text = texts[position];
        String type = types.get(position);
        int icon = icons[position];
        holder.binding.text.setText(text);
        holder.binding.icon.setImageResource(icon);
        holder.binding.icon.setChecked(type.equals(selectedType));
    }

    @Override
    public int getItemCount() {
        // The icon array's length sets the row count; before the first updateTransports it is
        // null, which gives 0 rows.
        return icons != null ? icons.length : 0;
    }

    @NonNull
    @Override
    public TransportTypeAdapter.TransportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbstractTransportTypeBinding binding = AbstractTransportTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TransportViewHolder(binding, this);
    }

    // Rebuilds the list only when the driver mode or the selection changed
    public void updateTransports(String selectedType, boolean isDriver) {

        // isDriver is null only before the first call, so that first call always rebuilds.
        if (this.isDriver == null || !this.isDriver.equals(isDriver) || !TextUtils.equals(selectedType, this.selectedType)) {
            this.isDriver = isDriver;
            // The icons and types filled below must stay in the same order as the entries of the
            // resource array chosen here.
            this.texts = resources.getStringArray(this.isDriver ? R.array.transport_type_driver_texts : R.array.transport_type_non_driver_texts);
            // Clearing first keeps entries from piling up across mode switches.
            types.clear();
            if (this.isDriver) {
                this.icons = new int[]{
                        R.drawable.ic_car_drawer,
                        R.drawable.ic_motorbike_drawer
                };
                types.add("CAR");
                types.add("MOTORBIKE");
            }else{
                this.icons = new int[]{
                        R.drawable.ic_passenger_drawer,
                        R.drawable.ic_taxi_drawer,
                        R.drawable.ic_bus_drawer,
                        R.drawable.ic_train_drawer,
                        R.drawable.ic_cycle_drawer,
                        R.drawable.ic_tram_drawer,
                        R.drawable.ic_plane_drawer,
                        R.drawable.ic_boat_drawer,
                        R.drawable.ic_walking_drawer
                };
                // In non-driver mode, index 0 is CAR, shown with the passenger icon.
                types.add("CAR");
                types.add("TAXI");
                types.add("BUS");
                types.add("TRAIN");
                types.add("CYCLING");
                types.add("TRAM");
                types.add("PLANE");
                types.add("BOAT");
                types.add("WALKING");
            }
            // A null selection is stored as UNKNOWN, which no row carries, so no row is checked.
            this.selectedType = selectedType != null ? selectedType : "UNKNOWN";
            // The whole data set is refreshed because both the row count and every row's checked
            // state may have changed.
            notifyDataSetChanged();
        }
    }

    public interface TransportSelectionListener {
        void onTransportSelected(String type);
    }

    /**
     * Keeps the row's binding and a back reference to the adapter so a click can read and change
     * the adapter's selection.
     */
    public static class TransportViewHolder extends RecyclerView.ViewHolder {
        private AbstractTransportTypeBinding binding;
        private TransportTypeAdapter adapter;

        public TransportViewHolder(@NonNull AbstractTransportTypeBinding binding, TransportTypeAdapter adapter) {
            super(binding.getRoot());
            this.binding = binding;
            // The icon only shows the checked state; making it non-focusable and non-clickable
            // lets taps fall through to the root view's click listener.
            binding.icon.setFocusable(false);
            binding.icon.setFocusableInTouchMode(false);
            binding.icon.setClickable(false);
            this.adapter = adapter;
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // NO_POSITION occurs while the row is detached or its position is pending after a data
            // change, and such clicks are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            String type = adapter.types.get(position);
            // Tapping the type that is already selected does nothing, so the listener fires only
            // on a change.
            if (!type.equals(adapter.selectedType)) {
                adapter.selectedType = type;
                // The listener hears the new type before the rows redraw; the full refresh clears
                // the old check and sets the new one.
                adapter.listener.onTransportSelected(type);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
