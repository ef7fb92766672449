package theme

/**
 * These are plain vals rather than const, so reads go through getters.
 */
object ThemeFlags {
    val enabled = true
    val disabled = false
}
