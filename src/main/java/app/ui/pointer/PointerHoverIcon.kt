package app.ui.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement

/**
 * With overrideDescendants true, this icon takes precedence over icons set by child modifiers.
 */
fun Modifier.pointerHoverIcon(
    icon: Resource,
    overrideDescendants: Boolean = false
): Modifier = then(PointerHoverIconModifierElement(icon, overrideDescendants))
