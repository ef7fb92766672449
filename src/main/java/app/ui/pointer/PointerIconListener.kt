package app.ui.pointer

interface PointerIconListener {
    /**
     * Receives the new icon each time the pointer icon should change.
     */
    fun onPointerIconChanged(icon: Resource)
}
