/*
 * Feeds a vertical list whose first row is always an add button, followed by a "previous readings"
 * header and one row per reading. The header only counts when there are readings, so an empty list
 * shows the add row alone. Readings come in through submitReadings, and taps on the add row are
 * passed to the listener.
 */
package com.oblazo.zenefleet.view.trips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblazo.zenefleet.db.entity.OdometerReadingEntity
import app.databinding.AddNewReadingBinding
import app.databinding.OdoReadingBinding
import app.databinding.PreviousReadingHeaderBinding
import app.util.DateTimeUtils

/**
 * Rows are: position 0 add, position 1 header, positions 2 and up readings in list order.
 */
class OdometerReadingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var readings: ArrayList<OdometerReadingEntity> = arrayListOf()

    /**
     * Read at click time, so it can be set after the rows are bound; while it is null, taps do
     * nothing.
     */
    var listener: OnAddClickListener? = null

    override fun getItemViewType(position: Int): Int {
        // The view type follows the position only, which works because the add and header rows are
        // always at positions 0 and 1.
        return if (position == 0) 0 else if (position == 1) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rawPosition: Int) {
        if (holder is AddViewHolder) {
            holder.bindClickListener()
        } else if (holder is ReadingViewHolder) {
            // Skips the add and header rows: raw position 2 shows readings[0], and position 4
            // shows readings[2].
            val position = rawPosition - 2
            holder.bind(readings[position], rawPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> return AddViewHolder(
                AddNewReadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false))
            1 -> return EmptyViewHolder(PreviousReadingHeaderBinding.inflate(
                    LayoutInflater.from(
                        parent.getContext()), parent, false))
            2 -> return ReadingViewHolder(OdoReadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false))
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemCount(): Int {
        // Adds the header row only when there is at least one reading: no readings gives 1 row,
        // and 3 readings give 3 + 1 + 1 = 5.
        val i = if (!readings.isEmpty()) 1 else 0
        return readings.size + 1 + i
    }

    fun submitReadings(odoReadingsResponse: ArrayList<OdometerReadingEntity>) {
        // Keeps the caller's list itself rather than a copy, and redraws every row, including the
        // divider of the last one.
        this.readings = odoReadingsResponse
        notifyDataSetChanged()
    }

    /**
     * The header needs no binding, since its layout is static.
     */
    inner class EmptyViewHolder(private val binding: PreviousReadingHeaderBinding) : RecyclerView.ViewHolder(binding.getRoot())

    inner class ReadingViewHolder(private val binding: OdoReadingBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(odoReadingsResponse: OdometerReadingEntity, position: Int) {
            // Shows the value and the unit separated by a space, for example 1200 and km give
            // "1200 km".
            binding.odoValue.setText(odoReadingsResponse.value.toString() + " " + odoReadingsResponse.measurementSystem)
            binding.dateLabel.setText(DateTimeUtils.formatDayMonthYear(odoReadingsResponse.timestamp))
            // The last row hides its divider. The position here is the raw adapter position.
            binding.divider.setVisibility(if (position == getItemCount() - 1) View.GONE else View.VISIBLE)
        }
    }

    inner class AddViewHolder(private val binding: AddNewReadingBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        private fun onClick(v: View) {
            listener?.onAddClick()
        }

        fun bindClickListener() {
            // Binds on each bind call, so a recycled add row always gets this adapter's click
            // handler.
            binding.getRoot().setOnClickListener { v -> onClick(v) }
        }
    }

    interface OnAddClickListener {
        fun onAddClick()
    }

    companion object
}
