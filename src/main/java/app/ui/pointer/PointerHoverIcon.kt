/*
 * Extension on Modifier that forwards the icon and the override flag unchanged to Compose's
 * pointerHoverIcon.
 */
package app.ui.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon as Resource
import androidx.compose.ui.input.pointer.pointerHoverIcon as hoverIcon

fun Modifier.pointerHoverIcon(
    icon: Resource,
    overrideDescendants: Boolean = false
): Modifier = hoverIcon(icon, overrideDescendants)
