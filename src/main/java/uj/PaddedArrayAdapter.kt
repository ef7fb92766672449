/*
 * An ArrayAdapter whose getView rows have their left padding set to zero while top, right and
 * bottom padding are kept as inflated.
 */
package uj

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

open class PaddedArrayAdapter<T>(context: Context, resource: Int, items: List<T>) : ArrayAdapter<T>(context, resource, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val result = super.getView(position, convertView, parent)

        // Remove the left padding of the selected item view
        result.setPadding(0, result.paddingTop, result.paddingRight, result.paddingBottom)

        return result
    }
}
