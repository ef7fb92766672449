/*
 * Builds the info window for map markers by reading each marker's snippet as JSON into an
 * InfoWindowData and filling a single layout with it. The layout is inflated once in init and
 * reused, so both adapter callbacks fill the same view through bindWindow and return it.
 */
package com.oblazo.zenefleet.view.trips

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.oblazo.zenefleet.R

class MapInfoWindowAdapter(mContext: Context) : GoogleMap.InfoWindowAdapter {

    private val context: Context

    private var view: View

    private fun bindWindow(marker: Marker) {
        // Gson returns null for a null or empty snippet, which leads to the cleared, transparent
        // branch below.
        val info = Gson().fromJson(marker.getSnippet(), InfoWindowData::class.java)
        val cvBackground: ConstraintLayout = view.findViewById(R.id.info_window_background)!!
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)!!
        val ivImage: ImageView = view.findViewById(R.id.image)!!
        val tvSnippet: TextView = view.findViewById(R.id.details)!!
        if (info != null) {
            cvBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            tvTitle.setText(info.title)
            // imageRes is passed straight to the resource lookup, so it must name an existing
            // drawable.
            ivImage.setImageDrawable(context.getResources().getDrawable(info.imageRes))
            tvSnippet.setText(info.details)
        } else {
            // Markers without data still get this view, with a see-through background and no text
            // or image.
            cvBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            tvTitle.setText("")
            tvSnippet.setText("")
            ivImage.setImageDrawable(null)
        }
    }

    /**
     * Returning a non-null view here makes the map use it as the whole window, so getInfoContents
     * is not reached in that case.
     */
    override fun getInfoWindow(marker: Marker): View? {
        bindWindow(marker)
        return view
    }

    override fun getInfoContents(marker: Marker): View? {
        bindWindow(marker)
        return view
    }

    init {
        context = mContext
        view = LayoutInflater.from(mContext).inflate(R.layout.info_window, null)
    }
}
