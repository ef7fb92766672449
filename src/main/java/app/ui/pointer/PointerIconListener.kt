/*
 * Callback interface that receives the new pointer icon each time it changes.
 */
package app.ui.pointer

import androidx.compose.ui.input.pointer.PointerIcon as Resource

interface PointerIconListener {
    fun onPointerIconChanged(icon: Resource)
}
