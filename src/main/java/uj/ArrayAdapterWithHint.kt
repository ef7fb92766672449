package uj

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

// The first item is a hint: it is hidden from the count and dropped once the drop-down opens
open class ArrayAdapterWithHint<T>(context: Context, resource: Int, items: List<T>) :
    ArrayAdapter<T>(context, resource, items) {

    private var hintRemoved = false

    override fun getCount(): Int {
        // While the hint still sits at index 0, it is subtracted so it never shows as a selectable
        // row.
        return if (hintRemoved) super.getCount() else super.getCount() - 1
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (!hintRemoved) {
            hintRemoved = true
            // Notifications are paused so removing the hint doesn't fire a data change while the
            // drop-down is being built.
            setNotifyOnChange(false)
            remove(getItem(0))
            setNotifyOnChange(true)
        }

        return super.getDropDownView(position, convertView, parent)
    }

    // Ids stay based on the original list positions, hint included
    override fun getItemId(position: Int): Long {
        return if (hintRemoved) (position + 1).toLong() else position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val result = super.getView(position, convertView, parent)

        // Only the left padding is zeroed; the other sides keep the layout's values.
        result.setPadding(0, result.getPaddingTop(), result.getPaddingRight(), result.getPaddingBottom())

        return result
    }
}
