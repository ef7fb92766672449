/*
 * Carries one permission's display title, description and drawable id; toString prints them under
 * the label Data.
 */
package app.ui

import androidx.annotation.DrawableRes

data class PermissionItem(val title: String, val description: String, @DrawableRes val imageResource: Int) {

    override fun toString(): String {
        return "Data(title=$title, description=$description, imageResource=$imageResource)"
    }
}
