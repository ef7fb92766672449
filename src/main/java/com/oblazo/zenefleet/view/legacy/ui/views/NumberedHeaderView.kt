/*
 * Draws a numbered step header: a horizontal RecyclerView of square number cells, a line behind
 * them and an optional title such as "2. Details". setData stores one string resource id per step,
 * sets the title, gives the adapter its count and selection, then posts a pass that, once the
 * recycler has a measured width, sizes the line and swaps in a new spacing decoration so the cells
 * spread across that width. setAdapterSelectedIndex moves the highlight and retitles, and needs
 * setData to have run first because it reads dataSet. The inner adapter reads the outer itemSize
 * to size each cell.
 */
package com.oblazo.zenefleet.view.legacy.ui.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblazo.zenefleet.R

class NumberedHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val headerRecycler: RecyclerView?
    private val lineView: View?
    private val titleView: TextView?

    private var itemSize: Int = 0
    /**
     * Title size in pixels; getDimensionPixelSize returns the fallback unchanged, so a missing
     * attribute gives 24 px, not 24 sp.
     */
    private var textSize: Float = 0.0f
    private var showTitle: Boolean = false

    private val adapter = NumberedHeaderAdapter()
    /**
     * One string resource id per step, indexed like the adapter positions; being lateinit, reading
     * it before setData throws.
     */
    private lateinit var dataSet: Array<Int>
    /**
     * Kept so updateLayout can remove the previous decoration; without this each setData call
     * would add another one and the gaps would add up.
     */
    private var spacingDecoration: ItemSpacingDecoration? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_numbered_header, this)
        headerRecycler = findViewById(R.id.signup_header_recycler)
        lineView = findViewById(R.id.signup_line_view)
        titleView = findViewById(R.id.signup_header_title)

        // Passed as reverseLayout, so when the rtl resource is true the first step is laid out at
        // the right end.
        val rtlMode: Boolean = context.resources.getBoolean(R.bool.rtl)

        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.NumberedHeaderView, 0, 0)

        try {
            // Without the attribute itemSize stays 0, which makes the cells zero-sized and the
            // line as wide as the recycler.
            itemSize = typedArray.getDimension(R.styleable.NumberedHeaderView_itemSize, 0f).toInt()
            textSize = typedArray.getDimensionPixelSize(
                R.styleable.NumberedHeaderView_titleTextSize, 24
            ).toFloat()
            showTitle = typedArray.getBoolean(R.styleable.NumberedHeaderView_showTitle, true)

        } finally {
            typedArray.recycle()
        }

        if (showTitle) {
            titleView!!.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, textSize
            )
        } else {
            titleView!!.visibility = View.GONE
        }

        headerRecycler!!.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, rtlMode
        )
        headerRecycler.adapter = adapter
    }

    // Spreads the items evenly across the given width, the line running from first to last item
    private fun updateLayout(width: Int) {
        // The line is one cell narrower than the row: width 300 and itemSize 40 give 260.
        val lineWidth = width - itemSize
        val itemCount = dataSet.size
        // With fewer than two items there is no gap, because the spacing is divided by itemCount - 1.
        val dataSpacing =
            if (itemCount > 1) (width - (itemSize * itemCount)) / (itemCount - 1) else 0

        lineView?.layoutParams?.width = lineWidth
        spacingDecoration?.let { headerRecycler?.removeItemDecoration(it) }
        val decoration = ItemSpacingDecoration(dataSpacing, itemCount)
        spacingDecoration = decoration
        headerRecycler?.addItemDecoration(
            decoration
        )
    }

    private fun setHeaderText(@StringRes textRes: Int, selectedIndex: Int) {
        // The number is 1-based: selectedIndex 0 with a string "Vehicle" gives "1. Vehicle".
        val fullText = "${(selectedIndex + 1)}. ${context.getString(textRes)}"
        titleView?.text = fullText
    }


    fun setData(data: Array<Int>, selectedIndex: Int) {
        // An index at or past the end is rejected before any state changes, so dataSet, the title
        // and the adapter keep their previous values.
        if (selectedIndex >= data.size) {
            throw ArrayIndexOutOfBoundsException("Index is invalid")
        }
        dataSet = data
        setHeaderText(data[selectedIndex], selectedIndex)
        adapter.configure(data.size, selectedIndex)

        // Posted so it runs after the recycler has been measured; reading measuredWidth right away
        // can give 0 on first setup. The rebind comes after the decoration is replaced, so the
        // cells are laid out with the new count and gaps.
        headerRecycler?.post {
            updateLayout(headerRecycler.measuredWidth)

            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The adapter highlight changes first, then the title is read from dataSet at the same index.
     */
    fun setAdapterSelectedIndex(selectedIndex: Int) {
        adapter.setSelectedIndex(selectedIndex)

        setHeaderText(dataSet[selectedIndex], selectedIndex)
    }


    /**
     * Gives every cell except the last a right offset equal to the gap computed in updateLayout,
     * with no offset on the other sides.
     */
    class ItemSpacingDecoration(
        private val spacing: Int,
        private val itemCount: Int,
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The last item gets no trailing space
            if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                outRect.left = 0
                outRect.right = 0
            } else {
                outRect.left = 0
                outRect.right = spacing
            }
            outRect.top = 0
            outRect.bottom = 0
        }
    }

    /**
     * Inner so that onCreateViewHolder can read the view's itemSize.
     */
    inner class NumberedHeaderAdapter :
        RecyclerView.Adapter<NumberedHeaderAdapter.HeaderItemViewHolder>() {

        /**
         * Stays 0 until configure runs, so the recycler shows no cells before setData.
         */
        private var itemCount: Int = 0
        private var selectedIndex: Int = 0

        override fun onCreateViewHolder(
            viewGroup: ViewGroup, viewType: Int
        ): HeaderItemViewHolder {
            val view: View = LayoutInflater.from(viewGroup.context)
                .inflate(
                    R.layout.view_numbered_header_item, viewGroup, false
                )
            val holder = HeaderItemViewHolder(view)
            // Cells are square at itemSize so they match the widths that updateLayout assumes when
            // it computes the gaps.
            holder.textView.layoutParams
                .height = itemSize
            holder.textView.layoutParams
                .width = itemSize

            return holder
        }

        override fun onBindViewHolder(holder: HeaderItemViewHolder, position: Int) {
            val headerText: String = (position + 1).toString()
            holder.textView.text = headerText
            // Selection is shown only through View.isSelected, so the item layout's state-based
            // resources decide how it looks.
            holder.textView.isSelected = (selectedIndex == position)
        }

        override fun getItemCount(): Int {
            return itemCount
        }

        fun configure(itemCount: Int, selectedIndex: Int) {
            this.itemCount = itemCount
            this.selectedIndex = selectedIndex
        }

        /**
         * Only the previous and the new positions are rebound, not the whole list; passing the
         * current index rebinds that one cell twice.
         */
        fun setSelectedIndex(selectedIndex: Int) {
            val lastSelected = this.selectedIndex
            this.selectedIndex = selectedIndex
            notifyItemChanged(lastSelected)
            notifyItemChanged(selectedIndex)
        }

        inner class HeaderItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val textView: TextView = view.findViewById<TextView>(R.id.header_item_text)!!
        }
    }
}
