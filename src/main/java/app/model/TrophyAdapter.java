/*
 * Feeds a RecyclerView with one minimal trophy grid cell for each trophy in a list the caller
 * supplies. Each view holder inflates its data-binding layout once. On every bind the cell gets a
 * fresh TrophyViewModel for that position, set to use no-background icons.
 */
package app.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblazo.zenefleet.model.Trophy;

import java.util.List;

import app.databinding.TrophyGridItemMinimalBinding;

public class TrophyAdapter extends RecyclerView.Adapter<TrophyAdapter.TrophyViewHolder> {

    /**
     * Held by reference, so getItemCount and each bind see the caller's list as it stands at that
     * moment.
     */
    private final List<Trophy> trophies;

    public TrophyAdapter(List<Trophy> trophies) {
        this.trophies = trophies;
    }

    @Override
    public void onBindViewHolder(@NonNull TrophyViewHolder holder, int position) {
        var trophy = trophies.get(position);
        // The final true selects the no-background icon variants in TrophyViewModel.bindIcon.
        holder.binding.setItem(new TrophyViewModel(holder.itemView.getContext(), trophy, true));
    }

    @NonNull
    @Override
    public TrophyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        TrophyGridItemMinimalBinding binding = TrophyGridItemMinimalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TrophyViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.trophies.size();
    }

    public static class TrophyViewHolder extends RecyclerView.ViewHolder {
        public TrophyGridItemMinimalBinding binding;
        public TrophyViewHolder(TrophyGridItemMinimalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
