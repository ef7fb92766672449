/*
 * Lists saved locations behind a leading add row. The item count is the list size plus one,
 * position 0 gets the add view type, and every later position p shows locations[p - 1]. Both click
 * listeners live in nullable fields and are read when a click happens. They can therefore be set
 * or cleared after rows are bound, and a null listener makes a click do nothing.
 */
package app.locations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddSavedLocationBinding
import app.databinding.SavedLocationBinding
import com.oblazo.zenefleet.model.SavedLocation

/**
 * Saved (favourite) locations list: position 0 is the "add location" row, then one row per saved
 * location, in list order.
 */
class LocationsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onClick()
    }

    interface OnLocationClickListener {
        fun onLocationClicked(savedLocation: SavedLocation)
    }

    private var locations: List<SavedLocation> = emptyList()
    private var onItemClickListener: OnItemClickListener? = null
    private var onLocationClickListener: OnLocationClickListener? = null

    /**
     * Replaces the list; the caller reports the change (notifyItemRangeInserted or
     * notifyDataSetChanged).
     */
    fun setLocations(locations: List<SavedLocation>?) {
        // toList makes a new list, so later edits to the caller's list cannot shift rows under
        // RecyclerView. A null argument becomes an empty list, which leaves only the add row.
        this.locations = locations?.toList() ?: emptyList()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnLocationClickListener(listener: OnLocationClickListener?) {
        onLocationClickListener = listener
    }

    /**
     * With 3 locations this returns 4: the add row plus three location rows.
     */
    override fun getItemCount(): Int = locations.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_ADD else TYPE_LOCATION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ADD) {
            AddViewHolder(AddSavedLocationBinding.inflate(inflater, parent, false))
        } else {
            LocationViewHolder(SavedLocationBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddViewHolder -> holder.binding.root.setOnClickListener {
                onItemClickListener?.onClick()
            }
            is LocationViewHolder -> {
                // This offset skips the add row: position 1 shows locations[0], and position 3
                // shows locations[2].
                val location = locations[position - 1]
                holder.binding.label.text = location.name
                holder.binding.address.text = location.address
                // The listener captures the location bound here, not a position. It keeps
                // reporting that location until the holder is bound again.
                val onClick = View.OnClickListener { onLocationClickListener?.onLocationClicked(location) }
                holder.binding.root.setOnClickListener(onClick)
                holder.binding.deleteIcon.setOnClickListener(onClick)
            }
        }
    }

    private class AddViewHolder(val binding: AddSavedLocationBinding) : RecyclerView.ViewHolder(binding.root)

    private class LocationViewHolder(val binding: SavedLocationBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * These view types are chosen purely by position in getItemViewType, and
         * onCreateViewHolder picks the holder class from them.
         */
        private const val TYPE_ADD = 0
        private const val TYPE_LOCATION = 1
    }
}
