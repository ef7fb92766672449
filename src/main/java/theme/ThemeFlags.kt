package theme

import app.AppSession

/**
 * These are plain vals rather than const, so reads go through getters.
 */
object ThemeFlags {
    val enabled = true
    val disabled = false

    fun enabled(): Boolean = enabled

    val isEnabled: Boolean get() = enabled

    val isDisabled: Boolean get() = disabled

    // Another JVM name, so the function does not clash with the isDisabled property getter.
    @JvmName("disabledFlag")
    fun isDisabled(): Boolean = disabled

    // Follows the app theme switch; the branded theme is the only one, so it is on.
    val autoThemeEnabled: Boolean get() = enabled

    // Five-keys builds score acceleration and braking instead of eco.
    fun isFiveKeysEnabled(): Boolean = AppSession.isSkillsBuilderEnabled()

    fun isEcoEnabled(): Boolean = !isFiveKeysEnabled()

    fun isCompactLayout(): Boolean = DeviceLayout.isCompact()
}
